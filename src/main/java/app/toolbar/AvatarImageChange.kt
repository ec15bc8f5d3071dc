/*
 * Event carrying a new avatar image path, which may be null.
 */
package app.toolbar

data class OnAvatarImageChange(
    val imgFilePath: String?
) : ToolbarEvent
