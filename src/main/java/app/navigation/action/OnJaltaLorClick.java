/*
 * Navigation action with no data, offered as a shared singleton; any two instances of this class
 * compare equal and share one constant hash.
 */
package app.navigation.action;

public final class OnJaltaLorClick extends NavigationAction {
    /**
     * Shared instance to reuse; a new instance would still equal it, since equals checks only the
     * class.
     */
    public static final OnJaltaLorClick INSTANCE = new OnJaltaLorClick();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnJaltaLorClick)) {
            return false;
        }
        OnJaltaLorClick that = (OnJaltaLorClick) other;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash keeps equal instances consistent, because the class has no fields.
        return 738761477;
    }

    @Override
    public String toString() {
        return "OnJaltaLorClick";
    }
}
