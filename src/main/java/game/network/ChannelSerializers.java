package game.network;

import kotlinx.serialization.KSerializer;

/**
 * Companion object that provides the generated serializer.
 */
public final class ChannelSerializers {

    public final KSerializer serializer() {
        // Hands back the shared TypeWordsGameSentenceNetworkSerializer instance each time.
        return TypeWordsGameSentenceNetwork.Companion.serializer();
    }
}
