/*
 * Stateless SceneLoader value reached through its shared instance; any two objects of this class
 * compare equal and print as OnShareButtonClick.
 */
package app.events;

public final class ShareButtonClickEvent implements SceneLoader {

    public static final ShareButtonClickEvent instance = new ShareButtonClickEvent();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShareButtonClickEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with type-only equality.
        return -1143489733;
    }

    @Override
    public final String toString() {
        return "OnShareButtonClick";
    }
}
