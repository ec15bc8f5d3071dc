package elvazo.vocab

import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame

/**
 * An event for removing a word frame from the personal words.
 */
data class RemoveWordFromPersonal(val elvaZoTheoryFrame: ElvaZoTheoryFrame) : SyleRelAction()
