package game.network;

import kotlinx.serialization.KSerializer;

/**
 * Companion object exposing the generated serializer.
 */
public final class SessionSerializers {

    /**
     * Returns the generated serializer.
     *
     * @return the serializer.
     */
    public final KSerializer serializer() {
        // Also used as the element serializer for BundleRecord items.
        return TypeAnswerDataNetworkSerializer.INSTANCE;
    }
}
