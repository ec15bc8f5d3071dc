package game.network;

import kotlinx.serialization.KSerializer;

/**
 * Companion object exposing the generated serializer.
 */
public final class UserSerializers {

    /**
     * Returns the generated serializer.
     *
     * @return the serializer.
     */
    public final KSerializer serializer() {
        // Hands back the shared ElneTecGameNetworkSerializer instance on each call.
        return ElneTecGameNetworkSerializer.INSTANCE;
    }
}
