/*
 * Carries one game's user answers: gameType is the only required property, and every result
 * property defaults to null, so the plugin-generated serializer accepts input that leaves any
 * result key out. Each result present is encoded with its own type's serializer.
 */
package app.quiz.answers

import kotlinx.serialization.Serializable

@Serializable
data class UserAnswerModelNetwork(
    val gameType: Int,
    val eruditeResult: EruditeUserAnswerNetwork? = null,
    val millionaireResult: MillionaireUserAnswerNetwork? = null,
    val dalleRioResult: DalleRioUserAnswersChoicesNetwork? = null,
    val typeAnswerResult: TypeAnswerUserAnswersNetwork? = null,
    val makeASentenceResult: MakeASentenceUserAnswersChoicesNetwork? = null,
    val insertWordsResult: InsertWordsUserAnswersSentenceNetwork? = null,
    val typeWordsResult: TypeWordsUserAnswersSentenceNetwork? = null,
    val elneTecResult: ElneTecUserAnswersNetwork? = null,
    val insertNumbersResult: InsertNumbersUserAnswersNetwork? = null,
    val trueFalseResult: TrueFalseUserAnswersNetwork? = null,
    val removeWordsResult: RemoveWordsUserAnswersNetwork? = null
)
