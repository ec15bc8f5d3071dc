package promotion

import kotlinx.serialization.Serializable

/** The error body of a failed daily reward claim; only its backend code is read. */
@Serializable
data class DailyRewardErrorResponseModel(
    val code: Int,
)
