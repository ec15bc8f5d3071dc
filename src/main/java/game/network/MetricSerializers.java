package game.network;

import kotlinx.serialization.KSerializer;

/**
 * Companion object that provides the generated serializer.
 */
public final class MetricSerializers {

    public final KSerializer serializer() {
        // Returns the shared InsertWordsGameSentenceNetworkSerializer instance on each call.
        return InsertWordsGameSentenceNetwork.Companion.serializer();
    }
}
