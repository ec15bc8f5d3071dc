/*
 * Serializable pair of a frame id and a frame type, compared by value. The serializer uses a
 * separate constructor that first checks both fields were present.
 */
package app.db.theory;

import kotlinx.serialization.internal.PluginExceptionsKt;
import app.text3.AppUtils;

import kotlinx.serialization.Serializable;

@Serializable
public final class TheoryFrameDb {
    public static final TheoryFrameDbCompanion Companion = new TheoryFrameDbCompanion();
    public final int frameType;
    public final int id;

    /**
     * Argument order is id and then frameType, the reverse of the field declaration order, so
     * callers must not swap them.
     */
    public TheoryFrameDb(int id, int frameType) {
        this.id = id;
        this.frameType = frameType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TheoryFrameDb)) {
            return false;
        }
        TheoryFrameDb theoryFrameDb = (TheoryFrameDb) obj;
        if (this.id != theoryFrameDb.id) {
            return false;
        }
        return this.frameType == theoryFrameDb.frameType;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so id 2 with frameType 5 hashes to 2 * 31 + 5
        // = 67.
        return Integer.hashCode(this.frameType) + (Integer.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TheoryFrameDb(id=");
        builder.append(this.id);
        builder.append(", frameType=");
        return AppUtils.appendAndBuild(builder, this.frameType, ")");
    }

    // Used by the generated serializer; both fields are required.
    public TheoryFrameDb(int seenFields, int id, int frameType) {
        // Requires both presence bits, 1 for id and 2 for frameType; seenFields 2 gives 2 & 3 = 2
        // and throws a missing-field exception.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, TheoryFrameDbSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.frameType = frameType;
    }
}
