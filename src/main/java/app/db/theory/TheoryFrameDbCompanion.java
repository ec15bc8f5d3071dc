package app.db.theory;

import kotlinx.serialization.KSerializer;

/**
 * Gives callers the TheoryFrameDb serializer singleton through the companion object.
 */
public final class TheoryFrameDbCompanion {
    public final KSerializer serializer() {
        return TheoryFrameDbSerializer.INSTANCE;
    }
}
