package app.progress.model;

import app.serialization.ModelSerializer;

public final class ThemeDbCompanion {
    public final ModelSerializer serializer() {
        // Returns the same JaltaLorProgressDataDbSerializer instance on every call.
        return JaltaLorProgressDataDbSerializer.INSTANCE;
    }
}
