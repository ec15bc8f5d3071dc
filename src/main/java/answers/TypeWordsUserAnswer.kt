package answers

/**
 * Entries may be null, unlike InsertNumbers and ElneTec answers.
 */
data class TypeWordsUserAnswer(
    val userAnswer: List<String?>
) : AnswerValue
