package counter;

import b40.v_2;

public final class CounterState {
   /**
    * Left non-final so the count can change after construction.
    */
   public int count;
   public final CounterOwner this$0;

   public CounterState(int count, v_2 finalAdType) {
      this.this$0 = finalAdType;
      this.count = count;
   }
}
