/*
 * Returns the shared SceneProgressDataDbSerializer.INSTANCE as this companion's KSerializer.
 */
package app.progress.model;

import kotlinx.serialization.KSerializer;

public final class SceneProgressDataDbCompanion {
    public final KSerializer serializer() {
        return SceneProgressDataDbSerializer.INSTANCE;
    }
}
