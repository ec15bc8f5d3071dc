package game.network;

import kotlinx.serialization.KSerializer;

/**
 * Companion object exposing the generated serializer.
 */
public final class ShowSerializers {

    /**
     * Retrieves the generated serializer.
     *
     * @return the serializer.
     */
    public final KSerializer serializer() {
        // Every call yields the shared MakeASentenceGameNetworkSerializer instance.
        return MakeASentenceGameNetworkSerializer.INSTANCE;
    }
}
