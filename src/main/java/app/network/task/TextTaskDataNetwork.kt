/*
 * Holds a text task's id and its list of strings; childSerializers lines up with
 * TextTaskDataNetworkSerializer's element indexes, with null at 0 for the Int id.
 */
package app.network.task

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = TextTaskDataNetworkSerializer::class)
data class TextTaskDataNetwork(
    val id: Int,
    val data: List<String>
) {
    companion object {
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(
                String.serializer()
            )
        )
    }
}
