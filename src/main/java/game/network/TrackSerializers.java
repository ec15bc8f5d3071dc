package game.network;

import kotlinx.serialization.KSerializer;

/**
 * Companion object exposing the generated serializer.
 */
public final class TrackSerializers {

    public final KSerializer serializer() {
        // Returns the shared DalleRioGameRowNetworkSerializer instance rather than building one
        // per call.
        return DalleRioGameRowNetworkSerializer.INSTANCE;
    }
}
