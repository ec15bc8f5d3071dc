package database.scene;

public final class QuizSceneTransformDbCompanion {
    public QuizSceneTransformDbCompanion() {
    }

    public final p40.c_2 serializer() {
        // Hands out the serializer held in QuizSceneTransformDbSerializer.INSTANCE.
        return QuizSceneTransformDbSerializer.INSTANCE;
    }
}
