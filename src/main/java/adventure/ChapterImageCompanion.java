/*
 * Returns the shared ChapterImageSerializer instance as this type's kotlinx serializer.
 */
package adventure;

import kotlinx.serialization.KSerializer;

public final class ChapterImageCompanion {
    public final KSerializer serializer() {
        return ChapterImageSerializer.instance;
    }
}
