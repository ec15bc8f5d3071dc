package app.progress.model;

import app.serialization.ModelSerializer;

public final class SceneProgressDataDbCompanion {
    public final ModelSerializer serializer() {
        // Returns the same SceneProgressDataDbSerializer instance on every call.
        return SceneProgressDataDbSerializer.INSTANCE;
    }
}
