package game.network;

import kotlinx.serialization.KSerializer;

/**
 * Companion object that offers access to serialization.
 */
public final class ShelfSerializers {

    /**
     * Provides the generated serializer.
     *
     * @return the serializer.
     */
    public final KSerializer serializer() {
        // Every call yields the shared MillionaireMissionNetworkSerializer instance.
        return MillionaireMissionNetworkSerializer.INSTANCE;
    }
}
