/*
 * Returns the shared DialogueFrameCharacterNetworkSerializer instance as this type's kotlinx
 * serializer object.
 */
package app.dialogue.frame;

import kotlinx.serialization.KSerializer;

public final class DialogueFrameCharacterNetworkCompanion {
    public final KSerializer serializer() {
        return DialogueFrameCharacterNetworkSerializer.INSTANCE;
    }
}
