/*
 * Holds the arguments of one of four text composables and replays the call when invoked as a
 * (Composer, Int) function. Modes 0 to 2 cast content to String and call ProgressText, Caption or
 * StyledText. Any other mode casts content to State and calls AnimatedDots. The public
 * constructors differ in parameter order and in how they set mode, so callers must pick the one
 * that matches their content.
 */
package app.confirm

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.components.ComposeUtils
import app.progress.ProgressIndicator
import app.quiz.ui.AppUtils
import app.ui.ScreenComposables
import app.text.TextVariants
import app.textstyle.TextAppearance
import kotlin.jvm.functions.Function2

/**
 * Re-renders a styled text with the captured arguments; the mode picks the target composable.
 */
class TextRenderer private constructor(
    private val mode: Int,
    private val modifier: Modifier,
    private val content: Any,
    private val fontSizeSp: Long,
    private val letterSpacingSp: Int,
    private val color: Long,
    private val borderColor: Long,
    private val style: TextAppearance,
    private val firstChanged: Int,
    private val secondChanged: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Fixes mode 2, the StyledText branch; content is the first parameter in this order.
     */
    constructor(
        content: String,
        modifier: Modifier,
        style: TextAppearance,
        fontSizeSp: Long,
        color: Long,
        borderColor: Long,
        letterSpacingSp: Int,
        firstChanged: Int,
        secondChanged: Int
    ) : this(2, modifier, content, fontSizeSp, letterSpacingSp, color, borderColor, style, firstChanged, secondChanged)

    /**
     * Fixes mode 3 for State content, which falls to the else branch and AnimatedDots.
     */
    constructor(
        modifier: Modifier,
        letterSpacingSp: Int,
        fontSizeSp: Long,
        color: Long,
        borderColor: Long,
        style: TextAppearance,
        content: State<*>,
        firstChanged: Int,
        secondChanged: Int
    ) : this(3, modifier, content, fontSizeSp, letterSpacingSp, color, borderColor, style, firstChanged, secondChanged)

    /**
     * Takes mode from the caller with String content, so only 0, 1 or 2 fit; any other value sends
     * the String into the State cast and throws ClassCastException.
     */
    constructor(
        modifier: Modifier,
        content: String,
        fontSizeSp: Long,
        letterSpacingSp: Int,
        color: Long,
        borderColor: Long,
        style: TextAppearance,
        firstChanged: Int,
        secondChanged: Int,
        mode: Int
    ) : this(mode, modifier, content, fontSizeSp, letterSpacingSp, color, borderColor, style, firstChanged, secondChanged)

    /**
     * The incoming flags are not used; the changed bits come from the captured values.
     */
    fun render(composer: Composer, flags: Int) {
        // Bit 0 is forced on before updateChangedFlags; for example, firstChanged 6 becomes 7.
        val missstyledFlags = ComposeUtils.updateChangedFlags(firstChanged or 1)
        // Modes 0, 1 and 2 pass identical argument lists in the same order and differ only in the
        // composable they call.
        when (mode) {
            0 -> ProgressIndicator.ProgressText(
                letterSpacingSp,
                missstyledFlags,
                secondChanged,
                fontSizeSp,
                color,
                borderColor,
                composer,
                modifier,
                style,
                content as String
            )
            1 -> TextVariants.Caption(
                letterSpacingSp,
                missstyledFlags,
                secondChanged,
                fontSizeSp,
                color,
                borderColor,
                composer,
                modifier,
                style,
                content as String
            )
            // Mode 2 is the last String case; every other value reaches AnimatedDots below.
            2 -> AppUtils.StyledText(
                letterSpacingSp,
                missstyledFlags,
                secondChanged,
                fontSizeSp,
                color,
                borderColor,
                composer,
                modifier,
                style,
                content as String
            )
            else -> ScreenComposables.AnimatedDots(
                modifier,
                letterSpacingSp,
                fontSizeSp,
                color,
                borderColor,
                style,
                content as State<*>,
                composer,
                missstyledFlags,
                secondChanged
            )
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        val flags = p2
        render(p1, flags)
    }
}
