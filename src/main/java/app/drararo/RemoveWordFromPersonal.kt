/*
 * Carries one ElvaZoTheoryFrame as a SyleRelAction, counterpart of AddWordToPersonal.
 */
package app.drararo

import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame

data class RemoveWordFromPersonal(
    val elvaZoTheoryFrame: ElvaZoTheoryFrame
) : SyleRelAction()
