package app.progress.model;

import app.serialization.ModelSerializer;

public final class IntroProgressDataDbCompanion {
    public final ModelSerializer serializer() {
        // Returns the same IntroProgressDataDbSerializer instance on every call.
        return IntroProgressDataDbSerializer.INSTANCE;
    }
}
