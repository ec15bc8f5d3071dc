package game.network;

import kotlinx.serialization.KSerializer;

/**
 * Companion object that provides serialization support.
 */
public final class ChapterSerializers {

    /**
     * Gets the generated serializer.
     *
     * @return the serializer.
     */
    public final KSerializer serializer() {
        // Returns the shared MakeASentenceChoiceNetworkSerializer instance rather than building
        // one.
        return MakeASentenceChoiceNetworkSerializer.INSTANCE;
    }
}
