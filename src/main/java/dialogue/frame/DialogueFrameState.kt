package dialogue.frame

import com.prinolix.ed.domain.model.scene.frame.BaseDialogueFrame
import dialogue2.CharacterPosition
import frame.BaseFrameState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

abstract class DialogueFrameState(
    defaultDialogueFrameData: BaseDialogueFrame,
    eventChannel: MutableSharedFlow<*>
): BaseFrameState() {

    /**
     * Exposes the event channel under the e0_2 type as scope.
     * (Named eventFlow here: BaseFrameState.scope is the frame's coroutine scope.)
     */
    @Suppress("UNCHECKED_CAST")
    val eventFlow: MutableSharedFlow<Any?> = eventChannel as MutableSharedFlow<Any?>
    val coroutineScope: CoroutineScope get() = scope
    /**
     * Only the first character is used; null or empty characters give null.
     */
    val character = defaultDialogueFrameData.characters?.firstOrNull()
    /**
     * False whenever there is no character.
     */
    val isLeft = character?.position == CharacterPosition.LEFT
    /**
     * Whether the speaker is the player's own (current) character; false without a character.
     */
    val isMainCharacter = character?.current == true
}
