package app.db.theory;

import kotlinx.serialization.KSerializer;

/**
 * Gives callers the TheoryOrderedFrameDataDbSerializer singleton as this companion's serializer.
 */
public final class FrameCompanion {
    public final KSerializer serializer() {
        return TheoryOrderedFrameDataDbSerializer.INSTANCE;
    }
}
