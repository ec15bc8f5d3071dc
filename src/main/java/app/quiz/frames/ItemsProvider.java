/*
 * Declares one method that returns a raw, untyped List of items.
 */
package app.quiz.frames;

import java.util.List;

public interface ItemsProvider {
    List getItems();
}
