/*
 * Immutable remote-config record pairing a scene id with a version. Its Companion hands out
 * ScenesVersionSerializer, and decoding goes through the seen-mask constructor. A no-argument
 * constructor sets both values to 1, and equality and hashing use both fields.
 */
package app.remoteconfig.model;

import kotlinx.serialization.Serializable;

@Serializable
public final class RemoteConfigScenesVersion {
    public final int sceneId;
    public final int version;
    public static final ScenesVersionCompanion Companion = new ScenesVersionCompanion();
    
    // Deserialization constructor; both fields are required
    public RemoteConfigScenesVersion(int seen, int sceneId, int version) {
        // seen is a bitmask of the fields that were decoded, and both low bits must be set. For
        // example, seen=1 masks to 1, not 3, so the missing-field error is raised.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, ScenesVersionSerializer.INSTANCE.getDescriptor());
            // The helper throws, so this branch never reaches the assignments below.
            throw null;
        }
        this.sceneId = sceneId;
        this.version = version;
    }
    
    /**
     * The no-argument form sets both fields to 1.
     */
    public RemoteConfigScenesVersion() {
        sceneId = 1;
        version = 1;
    }
    
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof RemoteConfigScenesVersion)) {
            return false;
        } else {
            RemoteConfigScenesVersion that = (RemoteConfigScenesVersion)other;
            // Checks sceneId first, then version; both must match.
            return this.sceneId != that.sceneId?false:this.version == that.version;
        }
    }
    
    public int hashCode() {
        int result = Integer.hashCode(this.sceneId);
        // Hash is sceneId*31 + version, so the defaults (1, 1) give 32.
        return result * 31 + Integer.hashCode(this.version);
    }
    
    public String toString() {
        return "RemoteConfigScenesVersion(sceneId=" + this.sceneId + ", version=" + this.version + ")";
    }

}
