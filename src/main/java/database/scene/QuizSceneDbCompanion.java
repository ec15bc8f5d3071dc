package database.scene;

public final class QuizSceneDbCompanion {
    public QuizSceneDbCompanion() {
    }

    public final p40.c_2 serializer() {
        // Hands out the serializer held in QuizSceneDbSerializer.INSTANCE.
        return QuizSceneDbSerializer.INSTANCE;
    }
}
