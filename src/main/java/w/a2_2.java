/*
 * Magnifier factory whose a reports false and whose b ignores every styling argument, wrapping a
 * default Magnifier on the view.
 */
package w;

import android.view.View;
import android.widget.Magnifier;

public final class a2_2 implements y1_2 {
    public static final a2_2 a = new a2_2();

    @Override
    public final boolean a() {
        return false;
    }

    @Override
    public final x1_2 b(View view, boolean legacy, long size, float cornerRadius,
                        float elevation, boolean clipToView, l2.b_2 density, float zoom) {
        return new z1_2(new Magnifier(view));
    }
}
