package colors

import androidx.compose.ui.graphics.Color

/**
 * Helpers for Java code that keeps colours as packed Color values (longs).
 */
object ColorUtils {
    /**
     * Stability flag of the Color class (Compose's $stable), read by ThemeColors when it loads.
     */
    @JvmField
    val value: Int = 0

    @JvmStatic
    fun equalColors(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    @JvmStatic
    fun hashColor(color: Long): Int = Color(color.toULong()).hashCode()

    @JvmStatic
    fun toColorString(color: Long): String = Color(color.toULong()).toString()
}
