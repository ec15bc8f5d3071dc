/*
 * Companion entry point returning the shared DefaultSceneDbSerializer instance for
 * kotlinx.serialization.
 */
package database.scene;

import kotlinx.serialization.KSerializer;

public final class DefaultSceneDbCompanion {
    public DefaultSceneDbCompanion() {
    }

    public final KSerializer serializer() {
        return DefaultSceneDbSerializer.INSTANCE;
    }
}
