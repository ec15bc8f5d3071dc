package app.ui.scene;

import h40.g0_2;

public final class ScreenState extends g0_2 {

    /**
     * Busy and Idle are the two shared states this class defines.
     */
    public static final ScreenState Busy = new ScreenState();
    public static final ScreenState Idle = new ScreenState();

}
