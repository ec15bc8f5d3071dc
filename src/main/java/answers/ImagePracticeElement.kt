/*
 * Identifiable image element whose directory path and URL may each be null.
 */
package answers

data class ImagePracticeElement(
    override val id: Int,
    val imageDirectoryPath: String?,
    val imageUrl: String?
) : Identifiable
