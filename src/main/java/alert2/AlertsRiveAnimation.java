/*
 * AppCharacterManager variant with no fields, so every AlertsRiveAnimation equals every other.
 * hashCode is the hash of the constant R.raw.alerts, and toString returns a fixed string.
 */
package alert2;

import com.prinolix.ed.R;

import character.AppCharacterManager;

public final class AlertsRiveAnimation extends AppCharacterManager {

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertsRiveAnimation)) {
            return false;
        }
        ((AlertsRiveAnimation) obj).getClass();
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(R.raw.alerts);
    }

    @Override
    public String toString() {
        return "RiveAnimation(riveFileId=2131820544)";
    }
}
