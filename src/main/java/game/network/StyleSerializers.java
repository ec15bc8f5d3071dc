package game.network;

import kotlinx.serialization.KSerializer;

/**
 * Companion object exposing the generated serializer.
 */
public final class StyleSerializers {

    public final KSerializer serializer() {
        // Every call yields the shared MillionaireChoiceItemNetworkSerializer instance.
        return MillionaireChoiceItemNetwork.Companion.serializer();
    }
}
