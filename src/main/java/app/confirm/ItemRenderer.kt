/*
 * Captures the arguments of a text composable and replays that call when invoked as a (Composer,
 * Int) function. The public constructors fix mode: 1 for String content, 0 for TheorySentenceItem
 * content. invoke forwards to render, which casts content back to that type and calls the matching
 * composable.
 */
package app.confirm

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.ComposeUtils
import app.quiz.ui.AppUtils
import app.components.AppComponentsKt
import app.textstyle.TextAppearance
import app.theory4.TheorySentenceItem
import kotlin.jvm.functions.Function2

/**
 * Re-renders a text item with the captured arguments; the mode picks the target composable.
 */
class ItemRenderer private constructor(
    private val mode: Int,
    private val modifier: Modifier,
    private val content: Any,
    private val fontSizeSp: Long,
    private val letterSpacingSp: Int,
    private val color: Long,
    private val borderColor: Long,
    private val style: TextAppearance,
    private val callback: (Any?) -> Unit,
    private val firstChanged: Int,
    private val secondChanged: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Fixes mode 1, so render takes the TextBlock branch and casts content to String.
     */
    constructor(
        modifier: Modifier,
        content: String,
        fontSizeSp: Long,
        letterSpacingSp: Int,
        color: Long,
        borderColor: Long,
        style: TextAppearance,
        callback: (Any?) -> Unit,
        firstChanged: Int,
        secondChanged: Int
    ) : this(1, modifier, content, fontSizeSp, letterSpacingSp, color, borderColor, style, callback, firstChanged, secondChanged)

    /**
     * Fixes mode 0 for TheorySentenceItem content; style comes before borderColor here, the same
     * order TheorySentence receives them in render.
     */
    constructor(
        modifier: Modifier,
        content: TheorySentenceItem,
        fontSizeSp: Long,
        letterSpacingSp: Int,
        color: Long,
        style: TextAppearance,
        borderColor: Long,
        callback: (Any?) -> Unit,
        firstChanged: Int,
        secondChanged: Int
    ) : this(0, modifier, content, fontSizeSp, letterSpacingSp, color, borderColor, style, callback, firstChanged, secondChanged)

    /**
     * The flags argument is not used; the changed bits passed on come only from the captured
     * firstChanged and secondChanged.
     */
    fun render(composer: Composer, flags: Int) {
        // Bit 0 of firstChanged is set before updateChangedFlags; for example, firstChanged 0b100
        // becomes 0b101.
        val updatedFlags = ComposeUtils.updateChangedFlags(firstChanged or 1)
        when (mode) {
            // The casts rely on each public constructor pairing its mode with its content type; a
            // mismatched pair would throw ClassCastException here.
            0 -> AppComponentsKt.TheorySentence(
                modifier,
                content as TheorySentenceItem,
                fontSizeSp,
                letterSpacingSp,
                color,
                style,
                borderColor,
                callback,
                composer,
                updatedFlags,
                secondChanged
            )
            else -> AppUtils.TextBlock(
                modifier,
                content as String,
                fontSizeSp,
                letterSpacingSp,
                color,
                borderColor,
                style,
                callback,
                composer,
                updatedFlags,
                secondChanged
            )
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        val flags = p2
        render(p1, flags)
    }
}
