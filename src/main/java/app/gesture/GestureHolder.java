/*
 * Holds one MultiTypeHolder in a final field that the constructor assigns once.
 */
package app.gesture;

import app.shared.MultiTypeHolder;

public final class GestureHolder {
    public final MultiTypeHolder gestureSource;

    public GestureHolder(MultiTypeHolder multiTypeHolder) {
        this.gestureSource = multiTypeHolder;
    }
}
