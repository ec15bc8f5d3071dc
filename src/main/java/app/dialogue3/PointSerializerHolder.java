/*
 * Returns the shared DialogueDefaultFrameDataDbSerializer instance from serializer().
 */
package app.dialogue3;

import kotlinx.serialization.KSerializer;

public final class PointSerializerHolder {
    public final KSerializer serializer() {
        return DialogueDefaultFrameDataDbSerializer.instance;
    }
}
