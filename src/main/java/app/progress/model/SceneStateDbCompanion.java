package app.progress.model;

import kotlinx.serialization.KSerializer;

public final class SceneStateDbCompanion {
    public final KSerializer serializer() {
        // Returns the same CompletedJaltaLorDbSerializer instance on every call.
        return CompletedJaltaLorDbSerializer.INSTANCE;
    }
}
