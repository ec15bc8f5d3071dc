package app.home.tasks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.scene6.SceneFlowCollector
import com.prinolix.ed.home.HomeScreenViewModel
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel
import kotlinx.coroutines.launch

/**
 * The retry button of the no-connection alert that ResultHandler shows: it loads the same content
 * again with the handler's code and callbacks. Kind 0 is the home variant (ChapterCollectTask),
 * any other kind the scene variant (SceneFlowCollector).
 */
class RetryAction(
    private val code: Int,
    private val kind: Int,
    private val owner: ViewModel,
    private val onRetry: () -> Unit,
    private val onResult: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val model = owner as HomeScreenViewModel
                model.viewModelScope.launch(block = ChapterCollectTask(model, code, onResult, onRetry))
            }
            else -> {
                val model = owner as SceneScreenViewModel
                model.viewModelScope.launch(block = SceneFlowCollector(model, code, onResult, onRetry))
            }
        }
    }
}
