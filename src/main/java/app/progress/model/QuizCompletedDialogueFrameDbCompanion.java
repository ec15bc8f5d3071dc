package app.progress.model;

import app.serialization.ModelSerializer;

public final class QuizCompletedDialogueFrameDbCompanion {
    /**
     * Returns the same QuizCompletedDialogueFrameDbSerializer instance on every call.
     */
    public final ModelSerializer serializer() {
        return QuizCompletedDialogueFrameDbSerializer.INSTANCE;
    }
}
