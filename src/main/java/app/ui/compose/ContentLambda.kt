/*
 * Function object that, when invoked with a composer, draws ProgressIndicator.ProgressContent from
 * the progress, items, state string and label it holds.
 */
package app.ui.compose

import app.components.ProgressIndicator
import k6.j_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import m0.k_2

internal class ContentLambda(
    val progress: Float,
    val items: List<*>,
    val listWithCtaState: String,
    val label: String,
    val changed: Int,
) : Lambda<Unit>(2),
    Function2<k_2, Int, Unit> {
    override fun invoke(
        composer: k_2,
        flags: Int,
    ) {
        // Ignores flags; changed goes through j_2.Q with bit 0 set, so 2 becomes 3.
        ProgressIndicator.ProgressContent(
            progress,
            items,
            listWithCtaState,
            label,
            composer,
            j_2.Q(changed or 1),
        )
    }
}
