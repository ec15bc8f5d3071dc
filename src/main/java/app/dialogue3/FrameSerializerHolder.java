/*
 * Serves as DialogueFrameDb.Companion, whose serializer() returns the shared
 * DialogueFrameDbSerializer.
 */
package app.dialogue3;

import kotlinx.serialization.KSerializer;

public final class FrameSerializerHolder {
    public final KSerializer serializer() {
        return DialogueFrameDbSerializer.INSTANCE;
    }
}
