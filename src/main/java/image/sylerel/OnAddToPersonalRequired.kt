package image.sylerel

import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame

/**
 * Event emitted to request a change of the frame's personal state;
 * onSuccessAction applies the change.
 */
data class OnAddToPersonalRequired(
    val data: ElvaZoTheoryFrame,
    val isPersonal: Boolean,
    val onSuccessAction: () -> Unit,
) : BuildSceneFramesContinuation()
