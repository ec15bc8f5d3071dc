package ui4

import kotlin.jvm.internal.Lambda
import app.theory4.TheorySentence
import app.ui.util.UiHelpers

/**
 * Holds every argument of one TheorySentenceText call so it can be run again with a new composer.
 */
internal class ComposeLambda(
    private val modifier: y0.l_2,
    private val sentence: TheorySentence,
    private val fieldSize: Long,
    private val spacing: Int,
    private val radius: Long,
    private val owner: e2.s_2,
    private val predicate: (Any?) -> Unit,
    private val changed: Int,
    private val defaults: Int
) : Lambda<Unit>(2), (m0.k_2, Int) -> Unit {

    // Re-runs the sentence text composable; the flags passed in here are not used.
    override fun invoke(composer: m0.k_2, changedFlags: Int) {
        // Bit 0 of the stored changed flags is always set; defaults passes through unchanged.
        UiHelpers.TheorySentenceText(
            modifier,
            sentence,
            fieldSize,
            spacing,
            radius,
            owner,
            predicate,
            composer,
            k6.j_2.Q(changed or 1),
            defaults
        )
    }
}
