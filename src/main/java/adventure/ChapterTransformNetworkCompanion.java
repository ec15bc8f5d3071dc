/*
 * Returns the shared ChapterTransformNetworkSerializer instance as the kotlinx serializer to use.
 */
package adventure;

import kotlinx.serialization.KSerializer;

public final class ChapterTransformNetworkCompanion {
    public final KSerializer serializer() {
        return ChapterTransformNetworkSerializer.instance;
    }
}
