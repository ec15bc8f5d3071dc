/*
 * One dialogue character: id, plain and localized names, current flag, position and optional image
 * sources.
 */
package dialogue2

data class DialogueCharacter(
    val id: Int,
    val name: String,
    val localizedName: String,
    val current: Boolean,
    val position: DialogueCharacterPosition,
    val imageDirectoryPath: String?,
    val imageUrl: String?,
)
