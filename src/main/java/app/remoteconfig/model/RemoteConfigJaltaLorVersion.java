/*
 * Immutable remote-config record pairing a quiz id with a quiz version. Its Companion hands out
 * JaltaLorVersionSerializer, and the seen-mask constructor is the only way to build one. Equality
 * and hashing use both fields.
 */
package app.remoteconfig.model;

import kotlinx.serialization.Serializable;

@Serializable
public final class RemoteConfigJaltaLorVersion {
    public final int quizId;
    public final int quizVersion;
    public static final JaltaLorVersionCompanion Companion = new JaltaLorVersionCompanion();
    
    // Deserialization constructor; both fields are required
    public RemoteConfigJaltaLorVersion(int seen, int quizId, int quizVersion) {
        // seen is a bitmask of the fields that were decoded, and both low bits must be set. For
        // example, seen=0 masks to 0, not 3, so the missing-field error is raised.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, JaltaLorVersionSerializer.INSTANCE.getDescriptor());
            // The helper throws, so this branch never reaches the assignments below.
            throw null;
        }
        this.quizId = quizId;
        this.quizVersion = quizVersion;
    }
    
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof RemoteConfigJaltaLorVersion)) {
            return false;
        } else {
            RemoteConfigJaltaLorVersion that = (RemoteConfigJaltaLorVersion)other;
            // Checks quizId first, then quizVersion; both must match.
            return this.quizId != that.quizId?false:this.quizVersion == that.quizVersion;
        }
    }
    
    public int hashCode() {
        int result = Integer.hashCode(this.quizId);
        // Hash is quizId*31 + quizVersion, so (3, 2) gives 95.
        return result * 31 + Integer.hashCode(this.quizVersion);
    }
    
    public String toString() {
        return "RemoteConfigJaltaLorVersion(quizId=" + this.quizId + ", quizVersion=" + this.quizVersion + ")";
    }

}
