package progress.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class CertificateDataNetwork(
    val totalScore: Int,
    val data: Int,
    val scenesScore: List<SceneScore>,
) {
    companion object {
        /**
         * Slot order follows the properties. The null slots are the Int fields; only scenesScore
         * needs a list serializer.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, ListSerializer(
            SceneScoreSerializer))
    }
}
