package game.network;

import kotlinx.serialization.KSerializer;

public final class PlaylistSerializers {

    /**
     * Companion object method that retrieves the generated serializer.
     * @return The serializer.
     */
    public final KSerializer serializer() {
        // Every call yields the shared TrueFalseGameNetworkSerializer instance.
        return TrueFalseGameNetworkSerializer.INSTANCE;
    }
}
