package app.progress.model;

import kotlinx.serialization.KSerializer;

public final class CompletedJaltaLorSceneCompanion {
    public final KSerializer serializer() {
        // Returns the same CompletedJaltaLorSceneSerializer instance on every call.
        return CompletedJaltaLorSceneSerializer.INSTANCE;
    }
}
