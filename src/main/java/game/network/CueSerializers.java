package game.network;

import kotlinx.serialization.KSerializer;

/**
 * Companion object exposing the generated serializer.
 */
public final class CueSerializers {

    /**
     * Retrieves the generated serializer.
     *
     * @return the serializer.
     */
    public final KSerializer serializer() {
        // Returns the shared MillionaireGameNetworkSerializer instance rather than building one.
        return MillionaireGameNetwork.Companion.serializer();
    }
}
