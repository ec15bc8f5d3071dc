package app.progress.model;

import app.serialization.ModelSerializer;

public final class SceneStateDbCompanion {
    public final ModelSerializer serializer() {
        // Returns the same CompletedJaltaLorDbSerializer instance on every call.
        return CompletedJaltaLorDbSerializer.INSTANCE;
    }
}
