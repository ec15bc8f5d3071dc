package game.network;

import kotlinx.serialization.KSerializer;

public final class ImageSerializers {

    /**
     * Companion object method that retrieves the generated serializer.
     * @return the serializer.
     */
    public final KSerializer serializer() {
        // Returns the shared InsertNumbersGameNetworkSerializer instance rather than creating one.
        return InsertNumbersGameNetworkSerializer.INSTANCE;
    }
}
