package app.remoteconfig.model;

import kotlinx.serialization.KSerializer;

public final class ScenesVersionCompanion {
    /**
     * Returns the shared ScenesVersionSerializer instance for RemoteConfigScenesVersion.
     */
    public final KSerializer serializer() {
        return (KSerializer) ScenesVersionSerializer.INSTANCE;
    }
}
