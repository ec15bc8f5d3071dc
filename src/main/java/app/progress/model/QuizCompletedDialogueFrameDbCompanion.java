/*
 * Gives the shared QuizCompletedDialogueFrameDbSerializer.INSTANCE as this type's KSerializer.
 */
package app.progress.model;

import kotlinx.serialization.KSerializer;

public final class QuizCompletedDialogueFrameDbCompanion {
    public final KSerializer serializer() {
        return QuizCompletedDialogueFrameDbSerializer.INSTANCE;
    }
}
