package app.progress.model;

import app.serialization.ModelSerializer;

public final class QuizProgressDbCompanion {
    public final ModelSerializer serializer() {
        // Returns the same QuizProgressDataDbSerializer instance on every call.
        return QuizProgressDataDbSerializer.INSTANCE;
    }
}
