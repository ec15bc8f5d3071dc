/*
 * Builds, once at class load, a table from each Lifecycle.Event ordinal to a fixed case number 1
 * through 7, so a switch can branch on stable numbers rather than on ordinals. Each entry sits in
 * its own try, so a constant absent at run time, which raises NoSuchFieldError, leaves that slot 0
 * instead of failing class setup.
 */
package app.lifecycle.callbacks;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    public static final int[] switchMap;

    static {
        int[] iArr = new int[Lifecycle.Event.values().length];
        switchMap = iArr;
        try {
            iArr[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            switchMap[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored3) {
        }
        try {
            switchMap[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored4) {
        }
        try {
            switchMap[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError ignored5) {
        }
        try {
            switchMap[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError ignored6) {
        }
        try {
            switchMap[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError ignored7) {
        }
    }
}
