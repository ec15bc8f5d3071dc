/*
 * Returns the shared ArcadeGameResultDialogueFramesSerializer instance, the same object on every
 * call.
 */
package app.db.replay;

import kotlinx.serialization.KSerializer;

public final class ReplayJSerializers {
    public KSerializer serializer() {
        return ArcadeGameResultDialogueFramesSerializer.INSTANCE;
    }
}
