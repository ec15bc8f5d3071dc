/*
 * Holds the single compact SpacingStyle, created once at class load.
 */
package app.theme;

import core.ProgressIndicator;

public final class SpacingStyle extends ProgressIndicator {
   public static final SpacingStyle compact;

   static {
      compact = new SpacingStyle();
   }
}
