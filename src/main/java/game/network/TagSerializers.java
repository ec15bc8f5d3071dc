package game.network;

import kotlinx.serialization.KSerializer;

/**
 * Companion object which provides serialization access.
 */
public final class TagSerializers {
    
    public final KSerializer serializer() {
        // Hands back the shared TypeWordsGameNetworkSerializer instance on every call.
        return TypeWordsGameNetwork.Companion.serializer();
    }
}
