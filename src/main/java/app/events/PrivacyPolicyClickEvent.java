/*
 * Stateless SceneLoader value with one shared instance; any two objects of this class are equal,
 * and each prints as OnPrivacyPolicyClick.
 */
package app.events;

public final class PrivacyPolicyClickEvent implements SceneLoader {

    public static final PrivacyPolicyClickEvent instance = new PrivacyPolicyClickEvent();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PrivacyPolicyClickEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash matches the rule that all instances are equal.
        return -16106254;
    }

    @Override
    public final String toString() {
        return "OnPrivacyPolicyClick";
    }
}
