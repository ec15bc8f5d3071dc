/*
 * Returns the shared DialogueFrameNetworkSerializer instance as this type's kotlinx serializer.
 */
package app.dialogue.frame;

import kotlinx.serialization.KSerializer;

public final class DialogueFrameNetworkCompanion {
    public final KSerializer serializer() {
        return DialogueFrameNetworkSerializer.INSTANCE;
    }
}
