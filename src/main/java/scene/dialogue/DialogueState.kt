/*
 * View-model state for one dialogue frame. It carries its index, localization service, frame and
 * completion callback, plus a Compose visibility flag.
 */
package scene.dialogue

import app.typefast.BaseViewModel
import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame
import localization.LocalizationService
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class DialogueState(
    val index: Int,
    val localizationService: LocalizationService,
    onComplete: () -> Unit, // a RoundActionCallback of the type-fast round
    val frame: DefaultDialogueFrame
) : BaseViewModel() {
    /**
     * StateReaderLambda type 1 invokes this callback.
     */
    val onComplete: Function0<*> = onComplete
    /**
     * Starts false; sequenceCoroutine sets it true, and snapshot flows watch it.
     */
    val isVisible: MutableState<Boolean> = mutableStateOf(false)
}
