package alert2;

import alert.AlertType;

/**
 * Implementations report whether the action is enabled and which AlertType it shows as its icon.
 */
public interface ActionState {

    boolean isEnabled();

    AlertType getIcon();
}
