/*
 * Companion accessor that hands back the shared QuizSceneTransformDbSerializer instance for
 * kotlinx.serialization.
 */
package database.scene;

import kotlinx.serialization.KSerializer;

public final class QuizSceneTransformDbCompanion {
    public QuizSceneTransformDbCompanion() {
    }

    public final KSerializer serializer() {
        return QuizSceneTransformDbSerializer.INSTANCE;
    }
}
