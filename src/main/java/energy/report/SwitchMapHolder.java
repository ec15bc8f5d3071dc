/*
 * Holds a table with one slot per ExerciseType value; slot 0 is set to 1 and every other slot
 * stays 0.
 */
package energy.report;

public abstract class SwitchMapHolder {
   public static final int[] $SwitchMap$energy$report$ExerciseType;

   static {
      int[] map = new int[ExerciseType.values().length];
      try {
         ExerciseType type = ExerciseType.FIND_WORD;
         map[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$energy$report$ExerciseType = map;
   }
}
