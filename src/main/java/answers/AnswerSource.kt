package answers

/**
 * Base type exposing the game id and the AnswerValue for its answer kind.
 */
abstract class AnswerSource {
   abstract val gameId: Int

   abstract val userAnswer: AnswerValue?
}
