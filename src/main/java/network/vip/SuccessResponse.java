/*
 * Singleton success status. Any SuccessResponse equals any other, hashes to a fixed constant and
 * prints as Success.
 */
package network.vip;

public final class SuccessResponse implements ChapterCompletionStatus {
   public static final SuccessResponse INSTANCE = new SuccessResponse();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equality depends only on type, since the class has no fields.
         return !(other instanceof SuccessResponse) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return 1675239485;
   }

   @Override
   public final String toString() {
      return "Success";
   }
}
