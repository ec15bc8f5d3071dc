/*
 * Mutable count paired with the CounterOwner passed in as finalAdType at construction.
 */
package counter;



public final class CounterState {
   public int count;
   public final CounterOwner this$0;

   public CounterState(int count, CounterOwner finalAdType) {
      this.this$0 = finalAdType;
      this.count = count;
   }
}
