package answers

/**
 * Entries are nullable, unlike the InsertNumbers and ElneTec answers.
 */
data class InsertWordsUserAnswer(
    val userAnswer: List<String?>
) : AnswerValue
