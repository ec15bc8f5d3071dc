package game.network;

import kotlinx.serialization.KSerializer;

/**
 * Companion object exposing the generated serializer.
 */
public final class LabelSerializers {
    
    public final KSerializer serializer() {
        // Returns the shared InsertNumbersGameItemNetworkSerializer instance each time it is
        // called.
        return InsertNumbersGameItemNetworkSerializer.INSTANCE;
    }
}
