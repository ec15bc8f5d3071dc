package alert2;

import app.ui.ScreenComposablesKt;

public final class EmptyContent extends ScreenComposablesKt {
    /**
     * A shared instance with no fields; equals is not overridden, so equality is by reference.
     */
    public static final EmptyContent INSTANCE = new EmptyContent();
}
