package image.sylerel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame
import kotlinx.coroutines.flow.MutableSharedFlow
import localization.StringTable

/**
 * State of an image word theory frame: its personal flag and the flow that receives its events.
 */
class ElvaZoTheoryState(
    data: ElvaZoTheoryFrame,
    val localizationService: StringTable,
    val scope: MutableSharedFlow<BuildSceneFramesContinuation>,
) {
    val frame: ElvaZoTheoryFrame = data
    /**
     * Seeded once from the frame; later changes to frame.isPersonal are not reflected here.
     */
    val isPersonalState: MutableState<Boolean> = mutableStateOf(frame.isPersonal)
}
