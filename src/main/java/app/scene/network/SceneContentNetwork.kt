/*
 * Declares the scene content model that is exchanged with the network: an integer id, optional
 * section models and a required practice list. Its serialization goes through
 * SceneContentNetworkSerializer, which takes the two list serializers from the companion array by
 * position.
 */
package app.scene.network

import app.model2.DialogueModelNetwork
import app.model2.InfoModelNetwork
import app.model2.IntroductionModelNetwork
import app.model2.MotivationModelNetwork
import app.model2.SummaryModelNetwork
import app.model2.WelcomeModelNetwork
import app.quiz.model.PracticeModelNetwork
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import theory.network.TheoryModelNetwork
import theory.network.TheoryModelNetworkSerializer

/**
 * The with argument replaces the plugin-generated serializer, so any change to these properties
 * must also be made in that serializer's descriptor, childSerializers, serialize and deserialize.
 */
@Serializable(with = SceneContentNetworkSerializer::class)
data class SceneContentNetwork(
    val id: Int,
    val info: InfoModelNetwork?,
    val summary: SummaryModelNetwork?,
    val introduction: IntroductionModelNetwork?,
    val theory: List<TheoryModelNetwork>?,
    val welcome: WelcomeModelNetwork?,
    val practice: List<PracticeModelNetwork>,
    val motivation: MotivationModelNetwork?,
    val dialogue: DialogueModelNetwork?,
) {
    /**
     * The serializer reads entries 4 and 6 by index, so this array must stay in constructor order.
     */
    companion object {
        // Element serializers by index; null where the serializer refers to a fixed one directly.
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            null,
            ListSerializer(TheoryModelNetworkSerializer),
            null,
            ListSerializer(PracticeModelNetwork.serializer()),
            null,
            null
        )
    }
}
