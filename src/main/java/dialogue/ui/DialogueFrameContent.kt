/*
 * Stores every argument of one styledText call and replays that call whenever it is invoked with a
 * Composer and an int, which is the shape Compose uses for recomposition lambdas. The stored
 * fields go back in declared order, with the received composer placed after onChange.
 */
package dialogue.ui

import androidx.compose.runtime.Composer
import app.components.styledText
import e2.s_2
import k6.j_2
import y0.l_2
import z1.e_2

private class DialogueFrameContent(
    private val engine: e_2,
    private val state: l_2,
    private val index: Long,
    private val option: Int,
    private val style: Map<String, Any>,
    private val y: Long,
    private val limit: Long,
    private val startMillis: s_2,
    private val endMillis: Long,
    private val mode: Int,
    private val onChange: ((Any?) -> Unit)?,
    private val maxHeight: Int,
    private val maxLines: Int,
    private val defaultsMask: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * Повторно вызывает styledText с сохранёнными аргументами при перекомпозиции.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // maxHeight is OR-ed with 1 before it reaches j_2.Q, so its lowest bit is always set: 4
        // becomes 5, and 5 stays 5.
        styledText(
            this.engine,
            this.state,
            this.index,
            this.option,
            this.style,
            this.y,
            this.limit,
            this.startMillis,
            this.endMillis,
            this.mode,
            this.onChange,
            composer,
            j_2.Q(this.maxHeight or 1),
            j_2.Q(this.maxLines),
            this.defaultsMask
        )
    }
}
