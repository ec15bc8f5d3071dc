package belritec

import kotlinx.serialization.Serializable

/**
 * One entry of a stored long text's content order: type says which list id points into.
 */
@Serializable(with = TextDataContentOrderDbSerializer::class)
data class TextDataContentOrderDb(
    val id: Int,
    val type: Int,
)
