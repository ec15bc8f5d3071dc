/*
 * Returns the shared SceneByIdSerializer2 instance on every call.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class SceneSerializers {
    public final KSerializer serializer() {
        return SceneByIdSerializer2.INSTANCE;
    }

}
