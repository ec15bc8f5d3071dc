package game.network;

import kotlinx.serialization.KSerializer;

/**
 * Companion object exposing the generated serializer.
 */
public final class TimelineSerializers {

    /**
     * Returns the generated serializer.
     *
     * @return the serializer instance.
     */
    public final KSerializer serializer() {
        // Returns the shared DalleRioGameNetworkSerializer instance rather than building one.
        return DalleRioGameNetworkSerializer.INSTANCE;
    }

}
