/*
 * Returns the shared ProfileScreenSerializer instance on every call.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class LinkedTheorySerializers {
    public final KSerializer serializer() {
        return ProfileScreenSerializer.INSTANCE;
    }

}
