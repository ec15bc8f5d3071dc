/*
 * Returns the serializer of EpisodeTransformDb by delegating to its companion.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return EpisodeTransformDb.Companion.serializer();
    }
}
