package app.catalog

/**
 * An [Item] that also has a label, a description and a category.
 */
interface LabeledItem : Item {
    val description: String
    val category: ChapterTransform?

    /**
     * The icon path shown for the item.
     */
    val label: String?
}
