/*
 * Returns the shared SeasonNetworkSerializer instance as this type's kotlinx serializer.
 */
package adventure;

import kotlinx.serialization.KSerializer;

public final class SeasonNetworkCompanion {
    public final KSerializer serializer() {
        return SeasonNetworkSerializer.instance;
    }
}
