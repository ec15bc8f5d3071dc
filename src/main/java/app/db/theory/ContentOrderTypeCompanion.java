package app.db.theory;

import kotlinx.serialization.KSerializer;

/**
 * Gives callers the TheoryFrameWordDataDbSerializer singleton as this companion's serializer.
 */
public final class ContentOrderTypeCompanion {
    public final KSerializer serializer() {
        return TheoryFrameWordDataDbSerializer.INSTANCE;
    }
}
