/*
 * Supplies the single CharactersVersionSerializer instance, cast to a raw KSerializer, for
 * RemoteConfigCharactersVersion.
 */
package app.remoteconfig.model;

import kotlinx.serialization.KSerializer;

public final class CharactersVersionCompanion {
    public final KSerializer serializer() {
        return (KSerializer) CharactersVersionSerializer.INSTANCE;
    }
}
