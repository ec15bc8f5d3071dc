/*
 * Returns the shared EpisodeTransformSerializer instance as this type's kotlinx serializer.
 */
package adventure;

import kotlinx.serialization.KSerializer;

public final class EpisodeTransformCompanion {
    public final KSerializer serializer() {
        return EpisodeTransformSerializer.INSTANCE;
    }
}
