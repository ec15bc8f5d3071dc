package layout;

public abstract class DeviceLayoutMapping {
   // branch table for switches over vh.a_2, indexed by ordinal
   public static final int[] $SwitchMap$vh$a_2;

   static {
      int[] mapping = new int[device.DeviceType.values().length];
      // Catching NoSuchFieldError lets class initialization finish even if TABLET is absent at
      // runtime.
      try {
         device.DeviceType tablet = device.DeviceType.TABLET;
         mapping[1] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$vh$a_2 = mapping;
   }
}
