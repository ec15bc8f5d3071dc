/*
 * VisibilityState with no fields whose isVisible always returns false. Every instance equals every
 * other, all share the hash Boolean.hashCode(true), and each prints "Invisible(animated=true)".
 */
package app.visibility;

public final class InvisibleAnimated extends VisibilityState {

    /**
     * Any InvisibleAnimated is equal, including separately created ones. Null and other classes
     * are unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvisibleAnimated)) {
            return false;
        }
        ((InvisibleAnimated) obj).getClass();
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    public final String toString() {
        return "Invisible(animated=true)";
    }

    @Override
    public final boolean isVisible() {
        return false;
    }
}
