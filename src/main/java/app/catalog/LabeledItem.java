package app.catalog;

/**
 * An [Item] that also has a label.
 */
public interface LabeledItem extends Item {

    /**
     * The only member this interface adds to what Item already declares.
     */
    String getLabel();
}
