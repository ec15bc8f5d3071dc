package game.network;

import kotlinx.serialization.KSerializer;

/**
 * Companion object exposing the generated serializer.
 */
public final class RouteSerializers {

    /**
     * Retrieves the generated serializer.
     *
     * @return the serializer.
     */
    public final KSerializer serializer() {
        // Returns the shared RemoveWordsGameNetworkSerializer instance each time.
        return RemoveWordsGameNetworkSerializer.INSTANCE;
    }
}
