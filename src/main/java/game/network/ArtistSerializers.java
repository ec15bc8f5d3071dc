package game.network;

import kotlinx.serialization.KSerializer;

/**
 * Companion object exposing the generated serializer.
 */
public final class ArtistSerializers {

    /**
     * Retrieves the generated serializer.
     * @return The serializer.
     */
    public final KSerializer serializer() {
        // Returns the shared DalleRioGameItemNetworkSerializer instance, not one built per call.
        return DalleRioGameItemNetworkSerializer.INSTANCE;
    }
}
