/*
 * Immutable remote-config record holding a version and a build number. Its Companion hands out
 * CharactersVersionSerializer, and decoding goes through the seen-mask constructor. A no-argument
 * constructor sets both values to 1, and equality and hashing use both fields.
 */
package app.remoteconfig.model;

import kotlinx.serialization.Serializable;

@Serializable
public final class RemoteConfigCharactersVersion {
    public final int buildNumber;
    public final int version;
    public static final CharactersVersionCompanion Companion = new CharactersVersionCompanion();
    
    // Deserialization constructor; both fields are required
    public RemoteConfigCharactersVersion(int seen, int version, int buildNumber) {
        // seen is a bitmask of the fields that were decoded, and both low bits must be set. For
        // example, seen=2 masks to 2, not 3, so the missing-field error is raised.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, CharactersVersionSerializer.INSTANCE.getDescriptor());
            // The helper throws, so this branch never reaches the assignments below.
            throw null;
        }
        this.version = version;
        this.buildNumber = buildNumber;
    }
    
    /**
     * The no-argument form sets both fields to 1.
     */
    public RemoteConfigCharactersVersion() {
        version = 1;
        buildNumber = 1;
    }
    
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof RemoteConfigCharactersVersion)) {
            return false;
        } else {
            RemoteConfigCharactersVersion that = (RemoteConfigCharactersVersion)other;
            // Checks version first, then buildNumber; both must match.
            return this.version != that.version?false:this.buildNumber == that.buildNumber;
        }
    }
    
    public int hashCode() {
        int result = Integer.hashCode(this.version);
        // Hash is version*31 + buildNumber, so the defaults (1, 1) give 32.
        return result * 31 + Integer.hashCode(this.buildNumber);
    }
    
    public String toString() {
        return "RemoteConfigCharactersVersion(version=" + this.version + ", buildNumber=" + this.buildNumber + ")";
    }

}
