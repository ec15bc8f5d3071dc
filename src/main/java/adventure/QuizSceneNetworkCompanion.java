package adventure;

import p40.KSerializer;

public final class QuizSceneNetworkCompanion {
    /**
     * Every call returns the same static QuizSceneNetworkSerializer instance.
     */
    public final KSerializer serializer() {
        return QuizSceneNetworkSerializer.INSTANCE;
    }
}
