/*
 * Returns the shared DialogueDefaultFrameDataNetworkSerializer instance as this type's kotlinx
 * serializer object.
 */
package app.dialogue.frame;

import kotlinx.serialization.KSerializer;

public final class DialogueDefaultFrameDataNetworkCompanion {
    public final KSerializer serializer() {
        return DialogueDefaultFrameDataNetworkSerializer.INSTANCE;
    }
}
