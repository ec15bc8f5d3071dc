/*
 * Three field-less SizeStyle constants, small, medium and large, created at class load and told
 * apart by which one is passed.
 */
package app.theme;

import common.SizeBase;

public final class SizeStyle extends SizeBase {
   public static final SizeStyle small;
   public static final SizeStyle medium;
   public static final SizeStyle large;

   static {
      small = new SizeStyle();
      medium = new SizeStyle();
      large = new SizeStyle();
   }
}
