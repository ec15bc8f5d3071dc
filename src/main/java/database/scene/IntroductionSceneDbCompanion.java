package database.scene;

public final class IntroductionSceneDbCompanion {
    public IntroductionSceneDbCompanion() {
    }

    public final p40.c_2 serializer() {
        // Hands out the serializer held in IntroductionSceneDbSerializer.INSTANCE.
        return IntroductionSceneDbSerializer.INSTANCE;
    }
}
