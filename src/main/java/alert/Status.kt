/*
 * Image path, title text, description and colour shown for an alert status.
 */
package alert

import androidx.compose.ui.graphics.Color

data class Status(
    val imagePath: String,
    val tittle: String,
    val description: String,
    val color: Color,
)
