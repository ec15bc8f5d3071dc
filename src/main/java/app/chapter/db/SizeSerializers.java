/*
 * The serializer() accessor returns the static QuizChapterTransformDbSerializer.instance field, so
 * callers get whatever that field holds.
 */
package app.chapter.db;

import kotlinx.serialization.KSerializer;

public final class SizeSerializers {
    public SizeSerializers() {
    }

    public final KSerializer serializer() {
        return QuizChapterTransformDbSerializer.instance;
    }
}
