package game.network;

import kotlinx.serialization.KSerializer;

/**
 * Companion object exposing the generated serializer.
 */
public final class GenreSerializers {
    
    public final KSerializer serializer() {
        // Hands back the shared TrueFalseMissionNetworkSerializer instance on each call.
        return TrueFalseMissionNetworkSerializer.INSTANCE;
    }
}
