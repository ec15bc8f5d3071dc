/*
 * Returns the shared LocalizedContentSerializer instance, typed as a raw KSerializer, on each
 * call.
 */
package app.remoteconfig.model;

import kotlinx.serialization.KSerializer;

public final class ProgressSerializerCompanion {
    public final KSerializer serializer() {
        return (KSerializer) LocalizedContentSerializer.INSTANCE;
    }
}
