package dialogue.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString

private class DialogueFrameCollector(
    private val audioText: AnnotatedString,
    private val onFinish: (Any?) -> Unit,
    private val duration: MutableState<*>
) : suspend (PointerInputScope) -> Unit {

    // Слушает ввод через detectTapGestures и передаёт событие в onFinish.
    override suspend fun invoke(scope: PointerInputScope) {
        // Each position reported by detectTapGestures is forwarded to onFinish unchanged. The second argument
        // is always null.
        scope.detectTapGestures(
            onDoubleTap = null
        ) { position ->
            onFinish(position)
        }
    }
}
