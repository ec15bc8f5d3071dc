/*
 * Stateless SceneLoader value reached through its shared instance; any two objects of this class
 * compare equal and print as OnChangeButtonClick.
 */
package app.events;

public final class ChangeButtonClickEvent implements SceneLoader {

    public static final ChangeButtonClickEvent instance = new ChangeButtonClickEvent();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChangeButtonClickEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with type-only equality.
        return -444575486;
    }

    @Override
    public final String toString() {
        return "OnChangeButtonClick";
    }
}
