package app.progress.model;

import app.serialization.ModelSerializer;

public final class SceneFlagDbCompanion {
    public final ModelSerializer serializer() {
        // Returns the same QuizCompletedGamesDbSerializer instance on every call.
        return QuizCompletedGamesDbSerializer.INSTANCE;
    }
}
