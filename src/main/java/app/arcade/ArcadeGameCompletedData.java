/*
 * A serializable value holding one int reward, built by ArcadeGameCompletedDataSerializer. The
 * constructor rejects input that lacks the reward field. Equality, hashing and the text form
 * depend on reward alone.
 */
package app.arcade;

import app.text3.AppUtils;

@kotlinx.serialization.Serializable
public final class ArcadeGameCompletedData {
    /**
     * The Companion's serializer() hands out the shared serializer for this type.
     */
    public static final ArcadeGameCompletedDataCompanion Companion = new ArcadeGameCompletedDataCompanion();
    public final int reward;

    // seen is the bitmask of the fields present in the decoded input
    public ArcadeGameCompletedData(int seen, int reward) {
        // Bit 0 of seen marks that reward was present. For example, seen 0 gives 0 & 1 = 0, so
        // decoding fails, while seen 1 passes.
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, ArcadeGameCompletedDataSerializer.INSTANCE.getDescriptor());
            // This line is never reached, because the call above it throws.
            throw null;
        }
        this.reward = reward;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArcadeGameCompletedData)) {
            return false;
        }
        ArcadeGameCompletedData other = (ArcadeGameCompletedData) o;
        return reward == other.reward;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(reward);
    }

    @Override
    public final String toString() {
        return AppUtils.appendIntString(new StringBuilder("ArcadeGameCompletedData(reward="), reward, ")");
    }
}
