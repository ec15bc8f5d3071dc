/*
 * Returns the shared MotivationModelNetworkSerializer.INSTANCE whenever a KSerializer is
 * requested.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class SceneCompanion {

    public final KSerializer serializer() {
        return MotivationModelNetworkSerializer.INSTANCE;
    }
}
