/*
 * The serializer() accessor returns the static IntroductionChapterModelDbSerializer.instance
 * field, so callers get whatever object that field holds.
 */
package app.chapter.db;

import kotlinx.serialization.KSerializer;

public final class RangeSerializers {
    public RangeSerializers() {
    }

    public final KSerializer serializer() {
        return IntroductionChapterModelDbSerializer.instance;
    }
}
