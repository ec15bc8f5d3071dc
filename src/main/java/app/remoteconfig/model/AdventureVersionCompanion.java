/*
 * Supplies the single AdventureVersionSerializer instance, cast to a raw KSerializer, for
 * RemoteConfigAdventureVersion.
 */
package app.remoteconfig.model;

import kotlinx.serialization.KSerializer;

public final class AdventureVersionCompanion {
    public final KSerializer serializer() {
        return (KSerializer) AdventureVersionSerializer.INSTANCE;
    }
}
