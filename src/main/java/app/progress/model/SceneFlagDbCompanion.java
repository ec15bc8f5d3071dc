/*
 * Returns the shared QuizCompletedGamesDbSerializer.INSTANCE as this companion's KSerializer.
 */
package app.progress.model;

import kotlinx.serialization.KSerializer;

public final class SceneFlagDbCompanion {
    public final KSerializer serializer() {
        return QuizCompletedGamesDbSerializer.INSTANCE;
    }
}
