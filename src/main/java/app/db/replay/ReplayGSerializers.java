/*
 * Returns the shared ArcadeDialogueFrameDataDbSerializer instance, the same object on every call.
 */
package app.db.replay;

import kotlinx.serialization.KSerializer;

public final class ReplayGSerializers {
    public KSerializer serializer() {
        return ArcadeDialogueFrameDataDbSerializer.INSTANCE;
    }
}
