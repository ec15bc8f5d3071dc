/*
 * Supplies the single LockedContentSerializer instance, cast to a raw KSerializer, for
 * RemoteConfigLockedContent.
 */
package app.remoteconfig.model;

import kotlinx.serialization.KSerializer;

public final class LockedContentCompanion {
    public final KSerializer serializer() {
        return (KSerializer) LockedContentSerializer.INSTANCE;
    }
}
