package database.scene;

public final class IntroSceneTransformDbCompanion {
    public IntroSceneTransformDbCompanion() {
    }

    public final p40.c_2 serializer() {
        // Hands out the serializer held in IntroSceneTransformDbSerializer.INSTANCE.
        return IntroSceneTransformDbSerializer.INSTANCE;
    }
}
