package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.components.scaledDp
import app.components.scaledSp
import app.lazy.pager.TextStateHolder
import app.theme.AppFonts
import app.theme.ColorPalette
import app.theme.TintStyle
import java.util.Calendar
import java.util.Locale

/**
 * Composables shared by the arcade and the other game screens.
 */
object ArcadeComposables {

    /**
     * Text in [fontFamily] at [fontSize]; with an [outlineWidth] above zero an [outlineColor]
     * stroke is drawn under the [color] fill, so the text stays readable on any background.
     */
    @Composable
    fun StyledText(
        text: String,
        fontSize: TextUnit,
        fontFamily: FontFamily,
        modifier: Modifier = Modifier,
        outlineWidth: Float = 0f,
        color: Color = Color.White,
        outlineColor: Color = Color.Black,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        softWrap: Boolean = true,
    ) {
        Box(modifier = modifier) {
            if (outlineWidth > 0f) {
                Text(
                    text = text,
                    color = outlineColor,
                    fontSize = fontSize,
                    fontFamily = fontFamily,
                    letterSpacing = letterSpacing,
                    softWrap = softWrap,
                    style = TextStyle(drawStyle = Stroke(width = outlineWidth)),
                )
            }
            Text(
                text = text,
                color = color,
                fontSize = fontSize,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                softWrap = softWrap,
            )
        }
    }

    /** The same text as [StyledText], under the name the screens' buttons use. */
    @Composable
    fun DrawStyledText(
        text: String,
        fontSize: TextUnit,
        fontFamily: FontFamily,
        modifier: Modifier = Modifier,
        outlineWidth: Float = 0f,
        color: Color = Color.White,
        outlineColor: Color = Color.Black,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        softWrap: Boolean = true,
    ) = StyledText(text, fontSize, fontFamily, modifier, outlineWidth, color, outlineColor, letterSpacing, softWrap)

    /** The same text as [StyledText], under the name the arcade cards use. */
    @Composable
    fun ArcadeText(
        text: String,
        fontSize: TextUnit,
        fontFamily: FontFamily,
        modifier: Modifier = Modifier,
        outlineWidth: Float = 0f,
        color: Color = Color.White,
        outlineColor: Color = Color.Black,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        softWrap: Boolean = true,
    ) = StyledText(text, fontSize, fontFamily, modifier, outlineWidth, color, outlineColor, letterSpacing, softWrap)

    /**
     * A bordered button: [shape] filled with the colour of [tint] (TintStyle.primary is the
     * highlight green, the other tints the neutral purple), a white [strokeWidth] border, and
     * [content] centred inside; a tap runs [onClick].
     */
    @Composable
    fun ArcadeButton(
        modifier: Modifier,
        tint: TintStyle,
        shape: Shape,
        strokeWidth: Dp,
        onClick: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        val fill = if (tint === TintStyle.primary) ColorPalette.highlight else ColorPalette.neutralGray
        Box(
            modifier = modifier
                .clip(shape)
                .background(fill, shape)
                .border(strokeWidth, Color.White, shape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }

    /**
     * A rounded card with [tag] as its uppercase heading above [content].
     */
    @Composable
    fun TextContentCard(modifier: Modifier, tag: String, content: @Composable () -> Unit) {
        val shape = RoundedCornerShape(scaledDp(16f))
        Column(
            modifier = modifier
                .background(ColorPalette.neutralGray, shape)
                .padding(horizontal = scaledDp(16f), vertical = scaledDp(12f)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = tag.uppercase(Locale.ROOT),
                color = Color.White,
                fontSize = scaledSp(24f),
                fontFamily = AppFonts.heading,
            )
            content()
        }
    }

    /**
     * Birth-date picker: keeps [dayCount] at the number of [days] labels that the chosen [month]
     * (1-12) of the chosen [year] really has, so 31 becomes 30, 29 or 28 where needed. While the
     * month or year is not a number every label stays.
     */
    @JvmStatic
    @JvmName("syncDayOfMonth")
    internal fun syncDayOfMonth(
        days: List<*>,
        month: TextStateHolder,
        year: TextStateHolder,
        dayCount: MutableFloatState,
    ) {
        val m = month.text.value.trim().toIntOrNull()
        val y = year.text.value.trim().toIntOrNull()
        val length = if (m != null && y != null && m in 1..12) {
            Calendar.getInstance().run {
                clear()
                set(y, m - 1, 1)
                getActualMaximum(Calendar.DAY_OF_MONTH)
            }
        } else {
            days.size
        }
        dayCount.floatValue = minOf(days.size, length).toFloat()
    }

    /**
     * Birth-date picker: hands [onDate] the chosen date as yyyy-MM-dd when [month], [year] and
     * [day] make a real date that is not in the future, and an empty string otherwise.
     */
    @JvmStatic
    @JvmName("validateBirthDate")
    internal fun validateBirthDate(
        onDate: (String) -> Unit,
        month: TextStateHolder,
        year: TextStateHolder,
        day: TextStateHolder,
    ) {
        val m = month.text.value.trim().toIntOrNull()
        val y = year.text.value.trim().toIntOrNull()
        val d = day.text.value.trim().toIntOrNull()
        if (m == null || y == null || d == null || m !in 1..12) {
            onDate("")
            return
        }
        val date = Calendar.getInstance().apply {
            clear()
            isLenient = false
            set(y, m - 1, d)
        }
        val valid = runCatching { date.timeInMillis }.isSuccess &&
            !date.after(Calendar.getInstance())
        onDate(if (valid) String.format(Locale.ROOT, "%04d-%02d-%02d", y, m, d) else "")
    }
}
