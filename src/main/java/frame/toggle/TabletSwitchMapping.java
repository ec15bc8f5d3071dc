package frame.toggle;

public abstract class TabletSwitchMapping {
   // branch table for switches over vh.a_2, indexed by ordinal
   public static final int[] $SwitchMap$vh$a_2;

   static {
      int[] mapping = new int[vh.a_2.values().length];
      // Catching NoSuchFieldError lets class initialization finish even if TABLET is absent at
      // runtime.
      try {
         vh.a_2 tablet = vh.a_2.TABLET;
         mapping[1] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$vh$a_2 = mapping;
   }
}
