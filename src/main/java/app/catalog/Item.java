package app.catalog;

import java.util.List;

import k40.f0_2;

/**
 * An item with children, a description, a category, an order, a priority and a schedule.
 */
public interface Item {
    
    /**
     * Raw List with no declared element type, so callers must cast each child.
     */
    List getChildren();

    String getDescription();

    ChapterTransform getCategory();

    int getOrder();

    int getPriority();

    f0_2 getSchedule();
}
