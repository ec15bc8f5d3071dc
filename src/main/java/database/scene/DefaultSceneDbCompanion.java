package database.scene;

public final class DefaultSceneDbCompanion {
    public DefaultSceneDbCompanion() {
    }

    public final p40.c_2 serializer() {
        // Hands out the serializer held in DefaultSceneDbSerializer.INSTANCE.
        return DefaultSceneDbSerializer.INSTANCE;
    }
}
