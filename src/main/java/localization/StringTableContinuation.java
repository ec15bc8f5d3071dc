/*
 * Suspension frame for StringTable.loadStrings. Besides result and label, it keeps keys, table,
 * key, pair, map, index and count, so that loadStrings finds them restored when it is resumed.
 */
package localization;

import java.util.Map;

import kotlin.Pair;

public final class StringTableContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public LocalizationKey[] keys;
   public StringTable table;
   public LocalizationKey key;
   public Pair pair;
   public Map map;
   public int index;
   public int count;
   public final StringTable outer;
   public Object result;
   public int label;

   public StringTableContinuation(StringTable outer, kotlin.coroutines.Continuation continuation) {
      super(continuation);

      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // 0x80000000 equals Integer.MIN_VALUE, the same sign bit the other frames set, and it marks
      // the call as a resumption.
      label |= 0x80000000;
      return outer.loadStrings(this);
   }
}
