/*
 * Reads and writes TaskDataNetwork, whose four elements are lists handled by
 * TaskDataNetwork.childSerializers and, through them, by the bundle, text, image and audio
 * serializers. Building this descriptor therefore pulls in each nested serializer's descriptor.
 * serialize writes the four lists in index order. deserialize collects them in any order with a
 * four-bit mask and requires every element to appear, including the three that may hold null.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.task

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

/** Serializer for [TaskDataNetwork]. */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object TaskDataNetworkSerializer : KSerializer<TaskDataNetwork> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.prinolix.ed.network.api.scene.model.practice.frame.task.TaskDataNetwork"
    ) {
        val cs = TaskDataNetwork.childSerializers
        // tasks_bundle keeps its list descriptor as is, while the other three are wrapped with
        // .nullable; the wire names are singular (text_task_data and so on) against the plural
        // property names.
        element("tasks_bundle", cs[0].descriptor)
        element("text_task_data", cs[1].descriptor.nullable)
        element("image_task_data", cs[2].descriptor.nullable)
        element("audio_task_data", cs[3].descriptor.nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: TaskDataNetwork) {
        val output = encoder.beginStructure(descriptor)
        val cs = TaskDataNetwork.childSerializers
        output.encodeSerializableElement(descriptor, 0, cs[0] as KSerializer<Any?>, value.tasksBundle)
        // For a null list the encoder writes null rather than invoking the list serializer; the
        // cast to KSerializer<Any> fits the non-null type that encodeNullableSerializableElement
        // expects.
        output.encodeNullableSerializableElement(descriptor, 1, cs[1] as KSerializer<Any>, value.textTasksData)
        output.encodeNullableSerializableElement(descriptor, 2, cs[2] as KSerializer<Any>, value.imageTasksData)
        output.encodeNullableSerializableElement(descriptor, 3, cs[3] as KSerializer<Any>, value.audioTasksData)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TaskDataNetwork {
        val input = decoder.beginStructure(descriptor)
        val cs = TaskDataNetwork.childSerializers
        // Bit mask of the elements read so far
        var i = 0
        // All four start null; only tasksBundle is later forced non-null, and the other three go
        // into the result as decoded.
        var tasksBundle: List<TaskBundleNetwork>? = null
        var textTasksData: List<TextTaskDataNetwork>? = null
        var imageTasksData: List<ImageTaskDataNetwork>? = null
        var audioTasksData: List<AudioTaskDataNetwork>? = null
        input.decodeSequentially()
        while (true) {
            when (val idx = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    tasksBundle =
                        input.decodeSerializableElement(descriptor, 0, cs[0], tasksBundle) as List<TaskBundleNetwork>
                    i = i or 1
                }
                1 -> {
                    // A null in the input decodes to null here yet still sets bit 2, so an
                    // explicit null counts as present for the mask check.
                    textTasksData =
                        input.decodeNullableSerializableElement(descriptor, 1, cs[1], textTasksData) as List<TextTaskDataNetwork>?
                    i = i or 2
                }
                2 -> {
                    imageTasksData =
                        input.decodeNullableSerializableElement(descriptor, 2, cs[2], imageTasksData) as List<ImageTaskDataNetwork>?
                    i = i or 4
                }
                3 -> {
                    audioTasksData =
                        input.decodeNullableSerializableElement(descriptor, 3, cs[3], audioTasksData) as List<AudioTaskDataNetwork>?
                    i = i or 8
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(descriptor)
        // Example: a payload with tasks_bundle, text_task_data and image_task_data but no
        // audio_task_data gives i = 1 or 2 or 4 = 7; 7 and 15 is 7, so decoding throws and names
        // audio_task_data.
        if ((i and 15) != 15) {
            throwMissingFieldException(i, 15, descriptor)
        }
        // tasksBundle!! holds because bit 1 is set only after tasksBundle is assigned the decoded
        // list.
        return TaskDataNetwork(
            tasksBundle!!,
            textTasksData,
            imageTasksData,
            audioTasksData
        )
    }
}
