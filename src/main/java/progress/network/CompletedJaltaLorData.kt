package progress.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = CompletedJaltaLorDataSerializer::class)
data class CompletedJaltaLorData(
    val isLast: Boolean,
    val completedGames: List<CompletedGameNetwork>,
    val completedDialogue: List<CompletedDialogueFrameNetwork>?
) {
    companion object {
        /**
         * Slots follow property order. Null marks isLast, for which
         * CompletedJaltaLorDataSerializer uses Boolean.serializer(); it also adds nullability to
         * the dialogue list.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(CompletedGameNetworkSerializer),
            ListSerializer(CompletedDialogueFrameSerializer)
        )
    }
}
