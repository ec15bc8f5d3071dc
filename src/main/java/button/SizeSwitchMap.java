/*
 * Holds an int table with one slot per DeviceType constant. Only index 1 is set, to 1, and only
 * when DeviceType.TABLET resolves; every other slot stays 0.
 */
package button;

import device.DeviceType;

public abstract class SizeSwitchMap {
   public static final int[] $SwitchMap$device$DeviceType;

   static {
      int[] map = new int[DeviceType.values().length];
      try {
         DeviceType tablet = DeviceType.TABLET;
         map[1] = 1;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$device$DeviceType = map;
   }
}
