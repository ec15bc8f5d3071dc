/*
 * Bundles a user's answer into one serializable record holding an integer gameType and eleven
 * nullable result fields, each typed for a different answer shape.
 */
package app.db.useranswer

import kotlinx.serialization.Serializable

/**
 * With no SerialName annotation, its serial name defaults to the fully qualified class name
 * app.db.useranswer.UserAnswerModelDb.
 */
@Serializable
data class UserAnswerModelDb(
    val gameType: Int,
    val eruditeResult: EruditeUserAnswerDb?,
    val millionaireResult: MillionaireResult?,
    val dalleRioResult: DalleRioUserAnswerChoicesDb?,
    val typeAnswerResult: TypeAnswerResultUserAnswerDb?,
    val makeASentenceResult: MakeASentenceUserAnswerChoicesDb?,
    val insertWordsResult: InsertWordsUserAnswerSentenceDb?,
    val typeWordsResult: TypeWordsUserAnswerSentenceDb?,
    val elneTecResult: ElneTecUserAnswerDb?,
    val insertNumbersResult: InsertNumbersUserAnswerDb?,
    val trueFalseAnswer: TrueFalseAnswer?,
    val removeWordsResult: RemoveWordsUserAnswerDb?
)
