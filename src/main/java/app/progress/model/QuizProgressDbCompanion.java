/*
 * Returns the shared QuizProgressDataDbSerializer.INSTANCE as this companion's KSerializer.
 */
package app.progress.model;

import kotlinx.serialization.KSerializer;

public final class QuizProgressDbCompanion {
    public final KSerializer serializer() {
        return QuizProgressDataDbSerializer.INSTANCE;
    }
}
