/*
 * A workbook theory entry with an id, an optional title and tags, and required content items.
 */
package workbook

data class WorkbookTheoryModel(
    val id: Int,
    val title: String?,
    val tags: List<String>?,
    val content: List<ContentItem>
)
