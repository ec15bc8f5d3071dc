/*
 * The serializer() accessor returns the static DefaultChapterModelDbSerializer.instance field, so
 * callers get whatever object that field holds.
 */
package app.chapter.db;

import kotlinx.serialization.KSerializer;

public final class BoundarySerializers {
    public BoundarySerializers() {
    }

    public final KSerializer serializer() {
        return DefaultChapterModelDbSerializer.instance;
    }
}
