package app.progress.model;

import app.serialization.ModelSerializer;

public final class CompletedJaltaLorSceneCompanion {
    public final ModelSerializer serializer() {
        // Returns the same CompletedJaltaLorSceneSerializer instance on every call.
        return CompletedJaltaLorSceneSerializer.INSTANCE;
    }
}
