package typeface

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/**
 * Wraps loaded fonts into a family that text styles can name.
 */
object FontFamilies {
    @JvmStatic
    fun from(vararg fonts: Font): FontFamily = FontFamily(*fonts)
}
