package theory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One frame of a theory: its type picks the list (word data or ordered data) where dataId is
 * the id of its content.
 */
@SerialName("com.prinolix.ed.network.api.scene.model.theory.frame.TheoryFrameNetwork")
@Serializable
data class TheoryFrameNetwork(
    val id: Int,
    val type: Int,
    @SerialName("data_id")
    val dataId: Int,
)
