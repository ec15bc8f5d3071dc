package elvazo.vocab

import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame

/**
 * An event for adding a word frame to the personal words.
 */
data class AddWordToPersonal(val elvaZoTheoryFrame: ElvaZoTheoryFrame) : SyleRelAction()
