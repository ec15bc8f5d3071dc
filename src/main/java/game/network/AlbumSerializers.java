/*
 * Hands back the shared EruditeGameNetworkSerializer instance on every call.
 */
package game.network;

import kotlinx.serialization.KSerializer;

public final class AlbumSerializers {

    public final KSerializer serializer() {
        return EruditeGameNetworkSerializer.INSTANCE;
    }
}
