/*
 * Magnifier factory whose a reports true. Its b builds a plain magnifier when legacy is set, and
 * otherwise one configured through Magnifier.Builder.
 */
package w;

import android.view.View;
import android.widget.Magnifier;

public final class c2_2 implements y1_2 {
    public static final c2_2 a = new c2_2();

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final x1_2 b(View view, boolean legacy, long size, float cornerRadius,
                        float elevation, boolean clipToView, l2.b_2 density, float zoom) {
        if (legacy) {
            return new b2_2(new Magnifier(view));
        }

        // Size, corner radius and elevation are converted through density first. A NaN result, or
        // a size equal to d1.f_2.c, leaves the builder's own default for that setting.
        long rectSizePx = density.c0(size);
        float cornerPx = density.w(cornerRadius);
        float elevationPx = density.w(elevation);

        // Magnifier.Builder exists only from API level 29.
        Magnifier.Builder builder = new Magnifier.Builder(view);
        if (rectSizePx != d1.f_2.c) {
            // setSize takes whole pixels, so each dimension passes through s10.c_2.b.
            builder.setSize(s10.c_2.b(d1.f_2.d(rectSizePx)),
                    s10.c_2.b(d1.f_2.b(rectSizePx)));
        }
        if (!Float.isNaN(cornerPx)) {
            builder.setCornerRadius(cornerPx);
        }
        if (!Float.isNaN(elevationPx)) {
            builder.setElevation(elevationPx);
        }
        if (!Float.isNaN(zoom)) {
            builder.setInitialZoom(zoom);
        }
        // Clipping is always set explicitly, unlike the other settings.
        builder.setClippingEnabled(clipToView);

        return new b2_2(builder.build());
    }
}
