/*
 * Companion returning the shared QuizSceneDbSerializer instance for kotlinx.serialization.
 */
package database.scene;

import kotlinx.serialization.KSerializer;

public final class QuizSceneDbCompanion {
    public QuizSceneDbCompanion() {
    }

    public final KSerializer serializer() {
        return QuizSceneDbSerializer.INSTANCE;
    }
}
