/*
 * Serializable practice frame record with a fixed class serial name. The JSON key frame_id maps to
 * frameId, and descriptionId may be null.
 */
package app.practice2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.network.api.scene.model.practice.frame.PracticeFrameNetwork")
data class PracticeFrameNetwork(
    @SerialName("frame_id")
    val frameId: Int,
    val type: Int,
    val descriptionId: Int?,
)
