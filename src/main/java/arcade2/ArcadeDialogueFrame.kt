/*
 * Pairs an optional tutorial frame with an optional default frame.
 */
package arcade2

import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame

data class ArcadeDialogueFrame(
    val tutorial: DefaultDialogueFrame?,
    val defaultDialogueFrame: DefaultDialogueFrame?
)
