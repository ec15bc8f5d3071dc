/*
 * Immutable remote-config record pairing a scene id with a build number. Its Companion hands out
 * LockedContentSerializer, and decoding goes through the seen-mask constructor. A no-argument
 * constructor sets both values to 1, and equality and hashing use both fields.
 */
package app.remoteconfig.model;

import kotlinx.serialization.Serializable;

@Serializable
public final class RemoteConfigLockedContent {
    public final int buildNumber;
    public final int sceneId;
    public static final LockedContentCompanion Companion = new LockedContentCompanion();
    
    // Deserialization constructor; both fields are required
    public RemoteConfigLockedContent(int seen, int sceneId, int buildNumber) {
        // seen is a bitmask of the fields that were decoded, and both low bits must be set. For
        // example, seen=2 masks to 2, not 3, so the missing-field error is raised.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, LockedContentSerializer.INSTANCE.getDescriptor());
            // The helper throws, so this branch never reaches the assignments below.
            throw null;
        }
        this.sceneId = sceneId;
        this.buildNumber = buildNumber;
    }
    
    /**
     * The no-argument form sets both fields to 1.
     */
    public RemoteConfigLockedContent() {
        sceneId = 1;
        buildNumber = 1;
    }
    
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof RemoteConfigLockedContent)) {
            return false;
        } else {
            RemoteConfigLockedContent that = (RemoteConfigLockedContent)other;
            // Checks sceneId first, then buildNumber; both must match.
            return this.sceneId != that.sceneId?false:this.buildNumber == that.buildNumber;
        }
    }
    
    public int hashCode() {
        int result = Integer.hashCode(this.sceneId);
        // Hash is sceneId*31 + buildNumber, so the defaults (1, 1) give 32.
        return result * 31 + Integer.hashCode(this.buildNumber);
    }
    
    public String toString() {
        return "RemoteConfigLockedContent(sceneId=" + this.sceneId + ", buildNumber=" + this.buildNumber + ")";
    }
}
