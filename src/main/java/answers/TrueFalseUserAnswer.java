/*
 * Immutable answer value wrapping one int, with equality and hashing decided by that int alone.
 */
package answers;

import text.StringBuilders;

public final class TrueFalseUserAnswer implements AnswerValue {
   public final int userAnswer;

   public TrueFalseUserAnswer(int userAnswer) {
      this.userAnswer = userAnswer;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TrueFalseUserAnswer)) {
         // The type check runs first, so a MillionaireUserAnswer holding the same int is never
         // equal to this class.
         return false;
      } else {
         TrueFalseUserAnswer that = (TrueFalseUserAnswer)other;
         return this.userAnswer == that.userAnswer;
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode returns the value itself, so userAnswer 1 hashes to 1.
      return Integer.hashCode(this.userAnswer);
   }

   @Override
   public final String toString() {
      return StringBuilders.appendAndBuild(new StringBuilder("TrueFalseUserAnswer(userAnswer="), this.userAnswer, ")");
   }
}
