package game.network;

import kotlinx.serialization.KSerializer;

public final class QueueSerializers {

    /**
     * Companion object method that provides the generated serializer.
     */
    public final KSerializer serializer() {
        // Returns the shared TypeWordsGameSentenceClueNetworkSerializer instance rather than
        // creating one.
        return TypeWordsGameSentenceClueNetworkSerializer.INSTANCE;
    }
}
