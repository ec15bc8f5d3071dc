/*
 * Returns the shared RiveFileNetworkSerializer instance as this type's kotlinx serializer.
 */
package app.dialogue.frame;

import kotlinx.serialization.KSerializer;

public final class RiveFileNetworkCompanion {
    public final KSerializer serializer() {
        return RiveFileNetworkSerializer.INSTANCE;
    }
}
