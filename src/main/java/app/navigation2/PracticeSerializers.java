/*
 * Returns the shared PracticeByIdSerializer instance on every call.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class PracticeSerializers {
    public final KSerializer serializer() {
        return PracticeByIdSerializer.INSTANCE;
    }

}
