/*
 * Returns the shared ChapterNetworkSerializer instance as this type's kotlinx serializer.
 */
package adventure;

import kotlinx.serialization.KSerializer;

public final class ChapterNetworkCompanion {
    public final KSerializer serializer() {
        return ChapterNetworkSerializer.instance;
    }
}
