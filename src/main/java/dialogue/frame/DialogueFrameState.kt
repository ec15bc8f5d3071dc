package dialogue.frame

import com.prinolix.ed.domain.model.scene.frame.BaseDialogueFrame
import dialogue2.CharacterPosition
import frames.BaseFrameState
import k40.e0_2
import k40.l0_2

abstract class DialogueFrameState(
    defaultDialogueFrameData: BaseDialogueFrame,
    eventChannel: l0_2<*>
): BaseFrameState() {

    /**
     * Exposes the event channel under the e0_2 type as scope.
     */
    val scope: e0_2<*> = eventChannel
    /**
     * Only the first character is used; null or empty characters give null.
     */
    val character = defaultDialogueFrameData.characters?.firstOrNull()
    /**
     * False whenever there is no character.
     */
    val isLeft = character?.position == CharacterPosition.LEFT
}
