/*
 * Two distinct instances, Busy and Idle, compared only by identity.
 */
package app.ui.scene;

public final class ScreenState {

    public static final ScreenState Busy = new ScreenState();
    public static final ScreenState Idle = new ScreenState();

}
