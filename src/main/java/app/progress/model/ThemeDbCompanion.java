package app.progress.model;

import kotlinx.serialization.KSerializer;

public final class ThemeDbCompanion {
    public final KSerializer serializer() {
        // Returns the same JaltaLorProgressDataDbSerializer instance on every call.
        return JaltaLorProgressDataDbSerializer.INSTANCE;
    }
}
