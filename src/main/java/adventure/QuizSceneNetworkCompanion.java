/*
 * Returns the shared QuizSceneNetworkSerializer instance as this type's kotlinx serializer.
 */
package adventure;

import kotlinx.serialization.KSerializer;

public final class QuizSceneNetworkCompanion {
    public final KSerializer serializer() {
        return QuizSceneNetworkSerializer.INSTANCE;
    }
}
