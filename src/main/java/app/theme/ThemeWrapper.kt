/*
 * Wraps content in a MaterialTheme, choosing dark or light colours from the system night mode
 * unless the caller passes darkTheme. Typography and shapes come from shared app objects in both
 * modes.
 */
package app.theme

import android.content.res.Configuration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration

@Composable
fun themedContent(
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit

) = MaterialTheme(
    colors = if (darkTheme) darkColorPalette else colorScheme,

    typography = AppFonts.defaultTextStyle,

    shapes = AppShapes.defaultShapes,

    content = content
)

private val darkColorPalette = darkColors()

/**
 * The transparent background means anything painting colors.background in light mode leaves what
 * lies behind it visible.
 */
val colorScheme = lightColors(
    background = Color.Transparent
)
