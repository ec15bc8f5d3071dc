/*
 * Three stateless style tokens. With no equals override they compare by reference, so each
 * constant matches only itself.
 */
package app.theme;


public final class ShadowStyle {
   public static final ShadowStyle soft;
   public static final ShadowStyle medium;
   public static final ShadowStyle hard;

   static {
      soft = new ShadowStyle();
      medium = new ShadowStyle();
      hard = new ShadowStyle();
   }
}
