/*
 * Returns the shared SceneTransformNetworkSerializer instance as this type's kotlinx serializer.
 */
package adventure;

import kotlinx.serialization.KSerializer;

public final class SceneTransformNetworkCompanion {
    public final KSerializer serializer() {
        return SceneTransformNetworkSerializer.instance;
    }
}
