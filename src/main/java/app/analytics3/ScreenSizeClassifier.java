package app.analytics3;

import android.content.Context;
import android.content.res.Resources;

public final class ScreenSizeClassifier {
   public final ScreenSizeClass sizeClass;

   public ScreenSizeClassifier(Context context) {
      float widthPixels = (float)Resources.getSystem().getDisplayMetrics().widthPixels;
      float density = (float)context.getResources().getDisplayMetrics().densityDpi / 160.0F;
      // Screen width in dp, measured with the app's density.
      float widthDp = widthPixels / density;
      // Bounds are exclusive. 1080 px at 480 dpi gives 360 dp, which is MEDIUM; SMALL starts below
      // 360 dp and LARGE above 600 dp.
      this.sizeClass = widthDp < 360.0F ? ScreenSizeClass.SMALL : (widthDp > 600.0F ? ScreenSizeClass.LARGE : ScreenSizeClass.MEDIUM);
   }

   /** The same class under the name the requests read it by (screenSize.iconsScale). */
   public final ScreenSizeClass getScreenSize() {
      return sizeClass;
   }
}
