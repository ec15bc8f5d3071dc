/*
 * Immutable remote-config record holding a version and a build number. Its Companion hands out
 * LanguagesVersionSerializer, and decoding goes through the seen-mask constructor. A no-argument
 * constructor sets version to 4 and buildNumber to 1, and equality and hashing use both fields.
 */
package app.remoteconfig.model;

import kotlinx.serialization.Serializable;

@Serializable
public final class RemoteConfigLanguagesVersion {
    public final int buildNumber;
    public final int version;
    public static final LanguagesVersionCompanion Companion = new LanguagesVersionCompanion();
    
    // Deserialization constructor; both fields are required
    public RemoteConfigLanguagesVersion(int seen, int version, int buildNumber) {
        // seen is a bitmask of the fields that were decoded, and both low bits must be set. For
        // example, seen=1 masks to 1, not 3, so the missing-field error is raised.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, LanguagesVersionSerializer.INSTANCE.getDescriptor());
            // The helper throws, so this branch never reaches the assignments below.
            throw null;
        }
        this.version = version;
        this.buildNumber = buildNumber;
    }
    
    /**
     * The no-argument form uses version 4 and buildNumber 1.
     */
    public RemoteConfigLanguagesVersion() {
        version = 4;
        buildNumber = 1;
    }
    
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof RemoteConfigLanguagesVersion)) {
            return false;
        } else {
            RemoteConfigLanguagesVersion that = (RemoteConfigLanguagesVersion)other;
            // Checks version first, then buildNumber; both must match.
            return this.version != that.version?false:this.buildNumber == that.buildNumber;
        }
    }
    
    public int hashCode() {
        int result = Integer.hashCode(this.version);
        // Hash is version*31 + buildNumber, so the defaults (4, 1) give 125.
        return result * 31 + Integer.hashCode(this.buildNumber);
    }
    
    public String toString() {
        return "RemoteConfigLanguagesVersion(version=" + this.version + ", buildNumber=" + this.buildNumber + ")";
    }

}
