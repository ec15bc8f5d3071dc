/*
 * Returns the serializer held in ProgressDataDb.lazySerializer, building it on first request.
 */
package app.progress.model;

import kotlinx.serialization.KSerializer;

public final class ProgressDataDbCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ProgressDataDb.lazySerializer.getValue();
    }
}
