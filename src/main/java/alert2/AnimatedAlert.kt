/*
 * Alert state with a title, a description, an image path, a colour and two buttons, one positive
 * and one for sharing.
 */
package alert2

import alert.AlertType
import androidx.compose.ui.graphics.Color

data class AnimatedAlert(
    override val alert: AlertType,
    override val dismissible: Boolean,
    val tittle: String,
    val description: String,
    val imagePath: String,
    val positiveButton: AlertButton,
    val shareButton: AlertButton,
    val color: Color
) : ActionState
