/*
 * Serializable success response pairing an integer code with a DailyRewardSuccessData payload.
 */
package promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.network.api.promotion.model.DailyRewardSuccessResponseModel")
data class DailyRewardSuccessResponseModel(
    val code: Int,
    val data: DailyRewardSuccessData
)
