/*
 * Serializable reward target that carries one scene id; equality, hashing and the text form all
 * depend on that id alone, and a second constructor builds instances during deserialization.
 */
package app.navigation2;

import kotlinx.serialization.Serializable;

@Serializable
public final class ForLogInReward implements RewardTarget {
    /**
     * Companion that hands callers the generated serializer for this type.
     */
    public static final ForLogInRewardSerializers Companion = new ForLogInRewardSerializers();
    public final int sceneId;

    public ForLogInReward(int sceneId2) {
        this.sceneId = sceneId2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForLogInReward)) {
            return false;
        }
        return this.sceneId == ((ForLogInReward) obj).sceneId;
    }

    @Override
    public final int hashCode() {
        // The hash is the id itself, e.g. sceneId 7 hashes to 7, which agrees with equals
        // comparing only that field.
        return Integer.hashCode(this.sceneId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ForLogInReward(sceneId=");
        return sb.append(this.sceneId).append(")").toString();
    }

    // Used by the generated serializer; fails when a required field is missing.
    public ForLogInReward(int seen, int sceneId) {
        // Bit 0 of seen is set once sceneId has been read; seen 0 gives 0 & 1 = 0, so the
        // missing-field error is raised instead of building an object.
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, ForLogInRewardSerializer.INSTANCE.getDescriptor());
            // The call above throws; this statement only ends the path.
            throw null;
        }
        this.sceneId = sceneId;
    }
}
