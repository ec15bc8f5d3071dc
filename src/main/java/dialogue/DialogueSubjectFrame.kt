package dialogue

import app.frame.GameFrame
import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * [GameFrame] that pairs a [DefaultDialogueFrame] with the flow it reports to.
 *
 * @property subject The flow for frame interactions.
 * @property frame The underlying dialogue frame data.
 */
class DialogueSubjectFrame(
    val subject: MutableSharedFlow<Any>,
    val frame: DefaultDialogueFrame,
) : GameFrame() {
    /**
     * Starts false; this class never changes it, so any change comes from code holding the frame.
     */
    var ready: Boolean = false
}
