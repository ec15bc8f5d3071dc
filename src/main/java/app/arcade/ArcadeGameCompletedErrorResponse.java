/*
 * A serializable value holding one int error code, built by
 * ArcadeGameCompletedErrorResponseSerializer. The constructor rejects input without the code
 * field. Equality, hashing and the text form use code alone.
 */
package app.arcade;

import app.text3.AppUtils;

@kotlinx.serialization.Serializable
public final class ArcadeGameCompletedErrorResponse {
    /**
     * The Companion's serializer() hands out the shared serializer for this type.
     */
    public static final ArcadeGameCompletedErrorCompanion Companion = new ArcadeGameCompletedErrorCompanion();
    public final int code;

    // seen is the bitmask of the fields present in the decoded input
    public ArcadeGameCompletedErrorResponse(int seen, int code) {
        // Bit 0 of seen marks that code was present. For example, seen 0 gives 0 & 1 = 0 and
        // fails, while seen 1 passes.
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, ArcadeGameCompletedErrorResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArcadeGameCompletedErrorResponse)) {
            return false;
        }
        ArcadeGameCompletedErrorResponse other = (ArcadeGameCompletedErrorResponse) o;
        return code == other.code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(code);
    }

    @Override
    public final String toString() {
        return AppUtils.appendIntString(new StringBuilder("ArcadeGameCompletedErrorResponse(code="), code, ")");
    }
}
