package app.network.task

import kotlinx.serialization.Serializable

/**
 * One task of a task bundle: its id and its type.
 */
@Serializable(with = TaskNetworkSerializer::class)
data class TaskNetwork(
    val id: Int,
    val type: Int,
)
