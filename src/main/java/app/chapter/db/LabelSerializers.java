/*
 * The serializer() accessor returns the static ChapterImageTransformDbSerializer.instance field,
 * so callers get whatever object that field holds.
 */
package app.chapter.db;

import kotlinx.serialization.KSerializer;

public final class LabelSerializers {
    public LabelSerializers() {
    }

    public final KSerializer serializer() {
        return ChapterImageTransformDbSerializer.instance;
    }
}
