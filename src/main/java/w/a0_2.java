/*
 * Click node that adds a semantics child and a pointer child, both given the same enabled flag and
 * onClick, and handles Enter-style keys itself. Key state X is shared with the pointer child. Key
 * down stores a press for each key code and passes b_2 to la.g_2.j0. Key up removes that press,
 * passes c_2 and runs W. N0 sends a z.o_2 release to U for each stored press, then empties the
 * state.
 */
package w;

import android.view.KeyEvent;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class a0_2 extends t1.j_2 implements t1.m1_2, m1.c_2 {
    public z.n_2 U;
    public boolean V;
    public Function0 W;
    public final a_2 X;
    public final e0_2 Y;
    public final c0_2 Z;

    public a0_2(z.n_2 interactionSource, boolean enabled, String label, x1.g_2 role, Function0 onClick) {
        U = interactionSource;
        V = enabled;
        W = onClick;
        X = new a_2();

        e0_2 semanticsNode = new e0_2(enabled, label, role, onClick);
        M0(semanticsNode);
        Y = semanticsNode;

        c0_2 pointerNode = new c0_2(enabled, interactionSource, onClick, X);
        M0(pointerNode);
        Z = pointerNode;
    }

    @Override
    public final void A(o1.k_2 event, o1.l_2 pass, long bounds) {
        // Pointer events are passed only to the pointer child Z.
        Z.A(event, pass, bounds);
    }

    @Override
    public final void G0() {
        N0();
    }

    // Releases every press that is still pending.
    public final void N0() {
        a_2 keyState = X;

        z.p_2 pending = keyState.b;
        if (pending != null) {
            z.o_2 release = new z.o_2(pending);
            U.b(release);
        }

        LinkedHashMap pressedKeys = keyState.a;
        for (z.p_2 press : (Collection<z.p_2>) pressedKeys.values()) {
            U.b(new z.o_2(press));
        }

        // Clearing after sending means a second N0 call emits nothing for the same presses.
        keyState.b = null;
        pressedKeys.clear();
    }

    @Override
    public final boolean U(KeyEvent event) {
        a_2 keyState = X;
        // Key down of DPAD_CENTER, ENTER or NUMPAD_ENTER starts a press.
        if (V) {
            int ignored = f0_2.b;
            boolean isEnterDown = false;
            if (androidx.compose.ui.input.key.a_2.b(event) == 2) {
                // The high 32 bits of the long key value hold the platform key code, which is
                // compared with 23, 66 and 160.
                int keyCode = (int) (androidx.compose.ui.input.key.a_2.a(event.getKeyCode()) >> 32);
                isEnterDown = keyCode == 23 || keyCode == 66 || keyCode == 160;
            }
            if (isEnterDown) {
                Map pressed = keyState.a;
                long code = androidx.compose.ui.input.key.a_2.a(event.getKeyCode());
                // A repeated key down for a key already in the map returns false and starts no
                // second press.
                if (!pressed.containsKey(new m1.a_2(code))) {
                    // The new press is built from the position stored in keyState.c.
                    z.p_2 press = new z.p_2(keyState.c);
                    Map map = keyState.a;
                    long code2 = androidx.compose.ui.input.key.a_2.a(event.getKeyCode());
                    map.put(new m1.a_2(code2), press);
                    la.g_2.j0(B0(), null, 0, new b_2(this, press, null), 3);
                    return true;
                }
                return false;
            }
        }

        // Key up of the same keys releases the press and clicks.
        if (!V) {
            return false;
        }
        int ignored = f0_2.b;
        boolean isEnterUp = false;
        if (androidx.compose.ui.input.key.a_2.b(event) == 1) {
            int keyCode = (int) (androidx.compose.ui.input.key.a_2.a(event.getKeyCode()) >> 32);
            isEnterUp = keyCode == 23 || keyCode == 66 || keyCode == 160;
        }
        if (!isEnterUp) {
            return false;
        }

        Map pressed = keyState.a;
        long code = androidx.compose.ui.input.key.a_2.a(event.getKeyCode());
        // remove both finds and drops the entry, so each stored press gets at most one c_2.
        z.p_2 press = (z.p_2) pressed.remove(new m1.a_2(code));
        if (press != null) {
            la.g_2.j0(B0(), null, 0, new c_2(this, press, null), 3);
        }
        // W runs on every Enter-style key up while enabled, even when no matching press was
        // stored.
        W.invoke();
        return true;
    }

    @Override
    public final void h0() {
        Z.h0();
    }

    @Override
    public final boolean l(KeyEvent event) {
        // Preview key events are never consumed.
        return false;
    }
}
