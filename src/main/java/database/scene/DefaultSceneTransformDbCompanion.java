/*
 * Companion accessor that hands back the shared DefaultSceneTransformDbSerializer instance used by
 * kotlinx.serialization.
 */
package database.scene;

import kotlinx.serialization.KSerializer;

public final class DefaultSceneTransformDbCompanion {
    public DefaultSceneTransformDbCompanion() {
    }

    public final KSerializer serializer() {
        return DefaultSceneTransformDbSerializer.INSTANCE;
    }
}
