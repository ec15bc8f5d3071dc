package app.shared.ui

import answers.AnswerValue
import answers.DalleRioUserAnswer
import answers.ElneTecUserAnswer
import answers.EruditeUserAnswer
import answers.InsertNumbersUserAnswer
import answers.InsertWordsUserAnswer
import answers.MakeASentenceUserAnswer
import answers.MillionaireUserAnswer
import answers.RemoveWordsUserAnswer
import answers.TrueFalseUserAnswer
import answers.TypeAnswerUserAnswer
import answers.TypeWordsUserAnswer
import app.db.useranswer.UserAnswerModelDb
import app.progress.model.QuizCompletedGamesDb
import app.scene.state2.CompletedGame

/** A stored game attempt as the completed game the quiz screens read; a missing answer stays null. */
fun QuizCompletedGamesDb.toDomainTask(): CompletedGame =
    CompletedGame(gameId, correct, clientAnswer?.toAnswerValue())

/**
 * The stored answer as the answer of its game kind: the one result the record holds. A record
 * with no result gives null.
 */
private fun UserAnswerModelDb.toAnswerValue(): AnswerValue? =
    eruditeResult?.let { EruditeUserAnswer(it.answer) }
        ?: millionaireResult?.let { MillionaireUserAnswer(it.answer) }
        ?: dalleRioResult?.let { result -> DalleRioUserAnswer(result.choices.map { it.left to it.right }) }
        ?: typeAnswerResult?.let { TypeAnswerUserAnswer(it.answers) }
        ?: makeASentenceResult?.let { MakeASentenceUserAnswer(it.choices) }
        ?: insertWordsResult?.let { result -> InsertWordsUserAnswer(result.insertWordsSentence.flatMap { it.answer }) }
        ?: typeWordsResult?.let { result -> TypeWordsUserAnswer(result.sentence.flatMap { it.answers }) }
        ?: elneTecResult?.let { result -> ElneTecUserAnswer(result.answer.map { it.toString() }) }
        ?: insertNumbersResult?.let { result -> InsertNumbersUserAnswer(result.answer.map { it.toString() }) }
        ?: trueFalseAnswer?.let { TrueFalseUserAnswer(it.answer) }
        ?: removeWordsResult?.let { RemoveWordsUserAnswer(it.answer) }
