package frame.toggle;

import device.DeviceType;

public abstract class TabletSwitchMapping {
   // branch table for switches over DeviceType, indexed by ordinal
   public static final int[] $SwitchMap$device$DeviceType;

   static {
      int[] mapping = new int[DeviceType.values().length];
      // Catching NoSuchFieldError lets class initialization finish even if TABLET is absent at
      // runtime.
      try {
         DeviceType tablet = DeviceType.TABLET;
         mapping[1] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$device$DeviceType = mapping;
   }
}
