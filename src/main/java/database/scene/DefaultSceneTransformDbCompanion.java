package database.scene;

public final class DefaultSceneTransformDbCompanion {
    public DefaultSceneTransformDbCompanion() {
    }

    public final p40.c_2 serializer() {
        // Hands out the serializer held in DefaultSceneTransformDbSerializer.INSTANCE.
        return DefaultSceneTransformDbSerializer.INSTANCE;
    }
}
