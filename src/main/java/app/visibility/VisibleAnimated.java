/*
 * VisibilityState with no fields whose isVisible always returns true. Every instance equals every
 * other, all share the hash Boolean.hashCode(true), and each prints "Visible(animated=true)".
 */
package app.visibility;

public final class VisibleAnimated extends VisibilityState {

    /**
     * Any VisibleAnimated is equal, including separately created ones. Null and other classes are
     * unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisibleAnimated)) {
            return false;
        }
        ((VisibleAnimated) obj).getClass();
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    public final String toString() {
        return "Visible(animated=true)";
    }

    @Override
    public final boolean isVisible() {
        return true;
    }
}
