/*
 * Stateless SceneLoader value kept as one shared instance; equals accepts any object of the same
 * class, and toString gives OnSubscriptionsButtonClick.
 */
package app.events;

public final class SubscriptionsButtonClickEvent implements SceneLoader {

    public static final SubscriptionsButtonClickEvent instance = new SubscriptionsButtonClickEvent();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SubscriptionsButtonClickEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is constant because all instances compare equal.
        return 1061935044;
    }

    @Override
    public final String toString() {
        return "OnSubscriptionsButtonClick";
    }
}
