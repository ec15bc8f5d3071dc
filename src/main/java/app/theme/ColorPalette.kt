/*
 * Defines the app's fixed colours, gradient stop lists and a grayscale colour matrix as members of
 * one object, and maps a progress state to an icon tint. Every colour is an ARGB literal built
 * once when the object is first used. The object holds no mutable state, so callers share the same
 * lists and array.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

object ColorPalette {

val lightBlue = Color(0xFFAD82E7)
val paleYellow = Color(0xFFFDFDFD)
val softGreen = Color(0xFFA372C6)

val neutralGray = Color(0xFF3B2A7A)
val neutralGrayAlt = Color(0xFF3B2A7A)
val darkGray = Color(0xFF454545)
val mutedPurple = Color(0xFF767676)

val lavender = Color(0xFF979797)
val warmOrange = Color(0xFF16841A)
val peach = Color(0xFFC32727)
val cream = Color(0xFFF1F2F7)
val slateBlue = Color(0xFF333452)
val mistBlue = Color(0xFF471399)

/**
 * The first byte of each literal is alpha: 0x80 is 128/255, about half opacity, and 0x8C is about
 * 55 percent, so these stops tint whatever lies beneath.
 */
val skyStops: List<Color> = listOf(
    Color(0x80FFFFFF),
    Color(0x8CD2B2E6)
)

/**
 * The copy calls replace the opaque alpha with 75 and then 35 percent, so a gradient drawn from
 * this list fades along its length.
 */
val fadeStops: List<Color> = listOf(
    Color(0xFFC59CED).copy(alpha = 0.75f),
    Color(0xFFCDA6EA).copy(alpha = 0.35f)
)

val tealStops: List<Color> = listOf(
    Color(0xDEF8F3FF),
    Color(0x94DDC4FF)
)

val roseStops: List<Color> = listOf(
    Color(0xFFB893DC),
    Color(0xFFCEAAFF)
)

val spectrumStops: List<Color> = listOf(
    Color(0xFFFA6344),
    Color(0xFFFF9D39),
    Color(0xFFF2FF5B),
    Color(0xFFC1FD4A),
    Color(0xFF4BD33F),
    Color(0xFF50ECF1),
    Color(0xFF5D99FF),
    Color(0xFFAB6DFF),
    Color(0xFF8F48F0)
)

val whiteStops: List<Color> = listOf(
    Color(0x4DFFFFFF),
    Color(0x80FFFFFF),
    Color(0x99FFFFFF)
)

/**
 * A Compose gradient brush given only colours spaces them evenly, so these eight stops would each
 * span one seventh of the length, with the dark 0xFFD47000 at the fifth.
 */
val amberStops: List<Color> = listOf(
    Color(0xFFFFFF90),
    Color(0xFFFFBD55),
    Color(0xFFFFFF90),
    Color(0xFFFFFF90),
    Color(0xFFD47000),
    Color(0xFFFFFF90),
    Color(0xFFFFBD55),
    Color(0xFFFFFF90)
)

val sunsetStops: List<Color> = listOf(
    Color(0xFFE3E1E1),
    Color(0xFFD7D6D6)
)

val forestStops: List<Color> = listOf(
    Color(0xFFFC5A79),
    Color(0xFFE36BD3)
)

val confettiStops: List<Color> = listOf(
    Color(0xFFC0FFBA),
    Color(0xFFEF88FF),
    Color(0xFF89F57F),
    Color(0xFFF9DA64),
    Color(0xFFAAD833),
    Color(0xFFFFAEF5),
    Color(0xFFAEDEFF),
    Color(0xFF24DDE5),
    Color(0xFFF8A565),
    Color(0xFFFF7810),
    Color(0xFF5EBEFF),
    Color(0xFFFFEDAE),
    Color(0xFFF77B96),
    Color(0xFFFFB2BC)
)

val auroraStops: List<Color> = listOf(
    Color(0xFFD3B3FF),
    Color(0xFFD1B0FF),
    Color(0xFFBD8DFF),
    Color(0xFFB580FF),
    Color(0xFF9368CF),
    Color(0xFF8860BF)
)

val rainbowStops: List<Color> = listOf(
    Color(0xFF8860BF),
    Color(0xFF9368CF),
    Color(0xFFB580FF)
)

// 4x5 color matrix that averages the RGB channels and keeps alpha
val grayscaleMatrix = floatArrayOf(
    0.33f, 0.33f, 0.33f, 0f, 0f,
    0.33f, 0.33f, 0.33f, 0f, 0f,
    0.33f, 0.33f, 0.33f, 0f, 0f,
    0.0f, 0.0f, 0.0f, 1f, 0.0f
)

/**
 * Main text colour, white over the app's purple backgrounds.
 */
val primaryText = Color.White

/**
 * Marks found or highlighted words: the palette's green.
 */
val highlight = warmOrange
}

/**
 * The branches are tried top to bottom, so any SceneLoader instance takes the first tint before
 * the three status values are compared by equality.
 */
@Composable
fun iconTint(
    progressStatus: ProgressIndicator
) = when (progressStatus) {

    is SceneLoader -> ColorFilter.tint(Color(0xFFF8F2FF))

    ChapterCompletionStatus.Completed -> ColorFilter.tint(Color(0xFFD0FBD1))

    ChapterCompletionStatus.Failed -> ColorFilter.tint(Color(0xFFFEC6CE))

    ChapterCompletionStatus.Idle -> ColorFilter.tint(Color.White)

}
