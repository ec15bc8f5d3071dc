/*
 * Top-level task payload: a required list of bundles plus optional lists of text, image and audio
 * task data, encoded by TaskDataNetworkSerializer.
 */
package app.network.task

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = TaskDataNetworkSerializer::class)
data class TaskDataNetwork(
    val tasksBundle: List<TaskBundleNetwork>,
    val textTasksData: List<TextTaskDataNetwork>?,
    val imageTasksData: List<ImageTaskDataNetwork>?,
    val audioTasksData: List<AudioTaskDataNetwork>?
) {
    companion object {
        /**
         * Non-nullable list serializers in element order 0 to 3; TaskDataNetworkSerializer adds
         * the nullability for slots 1 to 3 itself.
         */
        val childSerializers: Array<KSerializer<*>> = arrayOf(
            ListSerializer(TaskBundleNetwork.serializer()),
            ListSerializer(TextTaskDataNetwork.serializer()),
            ListSerializer(ImageTaskDataNetwork.serializer()),
            ListSerializer(AudioTaskDataNetwork.serializer())
        )
    }
}
