/*
 * Replays one of two sentence composables with stored arguments; the public constructor used
 * decides which one, by fixing switchCode.
 */
package ui4

import app.shared.ui.AppError
import kotlin.jvm.internal.Lambda
import sentenceviews.SentenceViews
import app.theory4.TheorySentence

internal class SwitchableComposeLambda private constructor(
    private val switchCode: Int,
    private val sentence: TheorySentence,
    private val pref: y0.l_2,
    private val onClick: (Any?) -> Unit,
    private val changed: Int,
    private val defaults: Int
) : Lambda<Unit>(2), (m0.k_2, Int) -> Unit {

    /**
     * Sentence-first argument order sets switchCode 1, so invoke calls AppError.SentenceContent.
     */
    constructor(
        sentence: TheorySentence,
        pref: y0.l_2,
        onClick: (Any?) -> Unit,
        changed: Int,
        defaults: Int
    ) : this(1, sentence, pref, onClick, changed, defaults)

    /**
     * pref-first argument order sets switchCode 0, so invoke calls SentenceViews.SentenceView.
     */
    constructor(
        pref: y0.l_2,
        sentence: TheorySentence,
        onClick: (Any?) -> Unit,
        changed: Int,
        defaults: Int
    ) : this(0, sentence, pref, onClick, changed, defaults)

    // Re-runs one of two sentence composables; the flags passed in here are not used.
    override fun invoke(composer: m0.k_2, changedFlags: Int) {
        when (switchCode) {
            // Both branches pass changed with its lowest bit set through k6.j_2.Q; any code but 0
            // falls to else.
            0 -> SentenceViews.SentenceView(k6.j_2.Q(changed or 1), defaults, composer, pref, sentence, onClick)
            else -> AppError.SentenceContent(k6.j_2.Q(changed or 1), defaults, composer, pref, sentence, onClick)
        }
    }
}
