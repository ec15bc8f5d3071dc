/*
 * Hands out the shared SceneContentNetworkSerializer as a kotlinx KSerializer.
 */
package app.scene.network;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return SceneContentNetworkSerializer.INSTANCE;
    }
}
