package app.theme;


/**
 * Six stateless instances; nothing in this class tells the levels apart except identity.
 */
public final class TintStyle {
   public static final TintStyle level1;
   public static final TintStyle level2;
   public static final TintStyle level3;
   public static final TintStyle level4;
   public static final TintStyle level5;
   public static final TintStyle level6;
   /** The default button tint; the same instance as level1, which AlertButton takes by default. */
   public static final TintStyle primary;
   /** A tint other than primary: the premium banner's close button, drawn in the neutral colour. */
   public static final TintStyle plain;

   static {
      level1 = new TintStyle();
      level2 = new TintStyle();
      level3 = new TintStyle();
      level4 = new TintStyle();
      level5 = new TintStyle();
      level6 = new TintStyle();
      primary = level1;
      plain = level2;
   }
}
