/*
 * Supplies the single LanguagesVersionSerializer instance, cast to a raw KSerializer, for
 * RemoteConfigLanguagesVersion.
 */
package app.remoteconfig.model;

import kotlinx.serialization.KSerializer;

public final class LanguagesVersionCompanion {
    public final KSerializer serializer() {
        return (KSerializer) LanguagesVersionSerializer.INSTANCE;
    }
}
