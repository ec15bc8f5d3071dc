package answers;

import com.prinolix.ed.domain.model.scene.practice.DrararoType;

/**
 * Indexed by DrararoType ordinal: BY_WORD maps to 1, BY_LETTER to 2, and any other constant
 * to 0.
 */
public abstract class DrararoSwitchMap {
   public static final int[] $SwitchMap$com$prinolix$ed$domain$model$scene$practice$DrararoType;

   static {
      int[] map = new int[DrararoType.values().length];
      // A constant missing at run time leaves its slot 0 instead of failing class initialization.
      try {
         map[DrararoType.BY_WORD.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         map[DrararoType.BY_LETTER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$prinolix$ed$domain$model$scene$practice$DrararoType = map;
   }
}
