package theory

import kotlinx.serialization.Serializable

/**
 * One entry of an ordered theory frame's content order: which list (type: icon, sentence, table,
 * example, in the order of ContentOrderTypeDb) and the id of the entry there.
 */
@Serializable
data class ContentOrder(
    val type: Int,
    val dataId: Int,
)
