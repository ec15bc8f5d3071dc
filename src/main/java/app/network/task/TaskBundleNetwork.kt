/*
 * Holds a bundle id and its TaskNetwork list; childSerializers, indexed like the serializer's
 * elements with null for the Int id, feeds TaskBundleNetworkSerializer.
 */
package app.network.task

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = TaskBundleNetworkSerializer::class)
data class TaskBundleNetwork(
    val id: Int,
    val data: List<TaskNetwork>
) {
    companion object {
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(TaskNetworkSerializer)
        )
    }
}
