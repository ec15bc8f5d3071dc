/*
 * Returns the shared DialogueChoiceFrameDataDbSerializer instance from serializer().
 */
package app.dialogue3;

import kotlinx.serialization.KSerializer;

public final class ColorSerializerHolder {
    public final KSerializer serializer() {
        return DialogueChoiceFrameDataDbSerializer.instance;
    }
}
