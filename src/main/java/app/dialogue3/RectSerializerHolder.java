/*
 * Returns the shared RiveFileDbSerializer instance from serializer().
 */
package app.dialogue3;

import kotlinx.serialization.KSerializer;

public final class RectSerializerHolder {
    public final KSerializer serializer() {
        return RiveFileDbSerializer.INSTANCE;
    }
}
