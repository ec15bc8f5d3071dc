/*
 * Returns the shared DialogueFrameCharacterDbSerializer instance from serializer().
 */
package app.dialogue3;

import kotlinx.serialization.KSerializer;

public final class SizeSerializerHolder {
    public final KSerializer serializer() {
        return DialogueFrameCharacterDbSerializer.instance;
    }
}
