package game.network;

import kotlinx.serialization.KSerializer;

/**
 * Companion object exposing the generated serializer.
 */
public final class ThumbnailSerializers {

    /**
     * Retrieves the generated serializer.
     *
     * @return the serializer instance.
     */
    public final KSerializer serializer() {
        // Every call yields the same shared RemoveWordsChoiceNetworkSerializer instance, never a
        // copy.
        return RemoveWordsChoiceNetworkSerializer.INSTANCE;
    }
}
