package theme

import androidx.compose.ui.graphics.Color

/** Text colours by role, taken from [AppColors]. */
object TextColors {
    val primary: Color = AppColors.primaryText
    val secondary: Color = AppColors.secondaryText
}
