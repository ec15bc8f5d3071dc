/*
 * ConstructorItem holding an id plus an optional image file path and an optional URL.
 */
package app.theory4

data class IconConstructorItem(
    val id: Int,
    val imageFilePath: String?,
    val imageUrl: String?,
) : ConstructorItem()
