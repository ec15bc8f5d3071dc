/*
 * Magnifier wrapper that sets zoom and then shows the magnifier for a source point.
 */
package w;

import android.widget.Magnifier;

public final class b2_2 extends z1_2 {
    public b2_2(Magnifier magnifier) {
        super(magnifier);
    }

    @Override
    public final void a(long sourceCenter, long magnifierCenter, float zoom) {
        Magnifier magnifier = this.a;
        // A NaN zoom leaves the current zoom unchanged.
        if (!Float.isNaN(zoom)) {
            magnifier.setZoom(zoom);
        }
        // When ez.c_2.e0 accepts magnifierCenter, the four-argument show is used, which places the
        // magnifier as well as the source. Otherwise only the source point is given.
        if (ez.c_2.e0(magnifierCenter)) {
            magnifier.show(d1.c_2.c(sourceCenter), d1.c_2.d(sourceCenter),
                    d1.c_2.c(magnifierCenter), d1.c_2.d(magnifierCenter));
        } else {
            magnifier.show(d1.c_2.c(sourceCenter), d1.c_2.d(sourceCenter));
        }
    }
}
