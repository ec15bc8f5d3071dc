/*
 * Carries one ElvaZoTheoryFrame as a SyleRelAction, separate from RemoveWordFromPersonal.
 */
package app.drararo

import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame

data class AddWordToPersonal(
    val elvaZoTheoryFrame: ElvaZoTheoryFrame
) : SyleRelAction()
