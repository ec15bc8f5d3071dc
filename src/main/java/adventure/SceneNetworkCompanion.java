/*
 * Returns the shared SceneNetworkSerializer instance as this type's kotlinx serializer.
 */
package adventure;

import kotlinx.serialization.KSerializer;

public final class SceneNetworkCompanion {
    public final KSerializer serializer() {
        return SceneNetworkSerializer.INSTANCE;
    }
}
