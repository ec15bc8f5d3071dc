/*
 * A value type naming a Rive asset by an int resource id. Two instances are equal exactly when
 * their ids match.
 */
package app.rive;

import text.StringBuilders;

public final class RiveResource implements RiveAsset {
    public final int resId;
    public RiveResource(int i) {
        this.resId = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other RiveAsset type, or null, is never equal to a RiveResource.
        if (!(obj instanceof RiveResource)) {
            return false;
        }
        RiveResource riveResource = (RiveResource) obj;
        return this.resId == riveResource.resId;
    }

    public final int hashCode() {
        // Hashes resId alone, which keeps equal instances' hash codes equal.
        return Integer.hashCode(this.resId);
    }

    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("RiveRes(resId="), this.resId, ")");
    }
}
