/*
 * Returns the shared DialogueChoiceFrameDataNetworkSerializer instance as this type's kotlinx
 * serializer object.
 */
package app.dialogue.frame;

import kotlinx.serialization.KSerializer;

public final class DialogueChoiceFrameDataNetworkCompanion {
    public final KSerializer serializer() {
        return DialogueChoiceFrameDataNetworkSerializer.INSTANCE;
    }
}
