package app.theme;

import app.shared.ui.ComposeHelpersKt;

/**
 * Three stateless instances; only their identity distinguishes them here.
 */
public final class ShadowStyle extends ComposeHelpersKt {
   public static final ShadowStyle soft;
   public static final ShadowStyle medium;
   public static final ShadowStyle hard;

   static {
      soft = new ShadowStyle();
      medium = new ShadowStyle();
      hard = new ShadowStyle();
   }
}
