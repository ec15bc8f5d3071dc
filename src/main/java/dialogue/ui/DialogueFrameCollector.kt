package dialogue.ui

import m0.c1_2
import app.ui.layout.y_2
import app.ui.content2.r3_2
import z1.e_2

private class DialogueFrameCollector(
    private val audioText: e_2,
    private val onFinish: (Any?) -> Unit,
    private val duration: c1_2
) : suspend (y_2) -> Unit {

    // Слушает ввод через r3_2.d и передаёт событие в onFinish.
    override suspend fun invoke(scope: y_2) {
        // Each position reported by r3_2.d is forwarded to onFinish unchanged. The second argument
        // is always null.
        r3_2.d(
            scope, null
        ) { position ->
            onFinish(position)
        }
    }
}
