/*
 * Returns the shared EpisodeNetworkSerializer instance as this type's kotlinx serializer.
 */
package adventure;

import kotlinx.serialization.KSerializer;

public final class EpisodeNetworkCompanion {
    public final KSerializer serializer() {
        return EpisodeNetworkSerializer.INSTANCE;
    }
}
