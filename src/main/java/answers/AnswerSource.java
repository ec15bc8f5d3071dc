package answers;

/**
 * Base type exposing an option count and an AnswerValue for its answer kind.
 */
public abstract class AnswerSource {
   public abstract int optionCount();

   public abstract AnswerValue answerKind();
}
