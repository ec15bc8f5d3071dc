package app.remoteconfig.model;

import kotlinx.serialization.KSerializer;

public final class JaltaLorVersionCompanion {
    /**
     * Returns the shared JaltaLorVersionSerializer instance for RemoteConfigJaltaLorVersion.
     */
    public final KSerializer serializer() {
        return (KSerializer) JaltaLorVersionSerializer.INSTANCE;
    }
}
