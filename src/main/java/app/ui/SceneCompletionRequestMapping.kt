package app.ui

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
import app.quiz.answers.DalleRioUserAnswersChoicesNetwork
import app.quiz.answers.ElneTecUserAnswersNetwork
import app.quiz.answers.EruditeUserAnswerNetwork
import app.quiz.answers.InsertNumbersUserAnswersNetwork
import app.quiz.answers.InsertWordsUserAnswers
import app.quiz.answers.InsertWordsUserAnswersSentenceNetwork
import app.quiz.answers.LinkWordUserAnswersChoice
import app.quiz.answers.MakeASentenceUserAnswersChoicesNetwork
import app.quiz.answers.MillionaireUserAnswerNetwork
import app.quiz.answers.RemoveWordsUserAnswersNetwork
import app.quiz.answers.TrueFalseUserAnswersNetwork
import app.quiz.answers.TypeAnswerUserAnswersNetwork
import app.quiz.answers.TypeWordsUserAnswers
import app.quiz.answers.TypeWordsUserAnswersSentenceNetwork
import app.quiz.answers.UserAnswerModelNetwork
import app.scene.state2.CompletedGame
import app.scene.state2.DialogueCompletion
import app.scene.state2.IntroSceneCompletion
import app.scene.state2.JaltaLorSceneCompletionData
import app.scene.state2.PracticeCompletion
import app.scene.state2.PronunciationResponse
import app.scene.state2.QuizSceneCompletionData
import app.scene.state2.TheoryCompletion
import app.ui.util.SCENE_PART_DIALOGUE
import app.ui.util.SCENE_PART_PRACTICE
import app.ui.util.SCENE_PART_THEORY
import practiceframe.PracticeGameKind
import progress.network.CompleteSceneRequestBody
import progress.network.CompletedDefaultSceneData
import progress.network.CompletedDialogueFrameNetwork
import progress.network.CompletedGameNetwork
import progress.network.CompletedIntroSceneData
import progress.network.CompletedJaltaLorData
import progress.network.CompletedQuizData
import progress.network.CompletedSceneData

/*
 * The completion events as the body of the completed scene request. The scene type names the one
 * part of the data that is filled, as the progress snapshot reads it back: 0 introduction,
 * 1 default scene (theory, practice or dialogue part), 2 chapter quiz, 3 final quiz.
 */
private const val SCENE_TYPE_INTRO = 0
private const val SCENE_TYPE_DEFAULT = 1
private const val SCENE_TYPE_QUIZ = 2
private const val SCENE_TYPE_FINAL_QUIZ = 3

private fun requestBody(ids: app.scene.state2.CompletionIds, data: CompletedSceneData) =
    CompleteSceneRequestBody(ids.sceneId, ids.chapterId, ids.seasonId, data)

private fun defaultSceneData(part: Int, games: List<CompletedGameNetwork>) =
    CompletedSceneData(SCENE_TYPE_DEFAULT, null, CompletedDefaultSceneData(part, games), null, null)

/** A dialogue part sends its part code and no games. */
fun DialogueCompletion.toRequestBody(): CompleteSceneRequestBody =
    requestBody(this, defaultSceneData(SCENE_PART_DIALOGUE, emptyList()))

/** A practice part sends its part code and every game played with the answer given. */
fun PracticeCompletion.toRequestBody(): CompleteSceneRequestBody =
    requestBody(this, defaultSceneData(SCENE_PART_PRACTICE, completedGames.map { it.toNetwork() }))

/** A theory part sends its part code and no games. */
fun TheoryCompletion.toRequestBody(): CompleteSceneRequestBody =
    requestBody(this, defaultSceneData(SCENE_PART_THEORY, emptyList()))

fun IntroSceneCompletion.toRequestBody(): CompleteSceneRequestBody =
    requestBody(this, CompletedSceneData(SCENE_TYPE_INTRO, null, null, CompletedIntroSceneData(), null))

fun QuizSceneCompletionData.toRequestBody(): CompleteSceneRequestBody =
    requestBody(
        this,
        CompletedSceneData(SCENE_TYPE_QUIZ, CompletedQuizData(completedGames.map { it.toNetwork() }), null, null, null)
    )

/** The final quiz scene also sends whether it is the quiz's last scene and its pronunciation frames. */
fun JaltaLorSceneCompletionData.toRequestBody(): CompleteSceneRequestBody =
    requestBody(
        this,
        CompletedSceneData(
            SCENE_TYPE_FINAL_QUIZ,
            null,
            null,
            null,
            CompletedJaltaLorData(
                isLast,
                completedGames.map { it.toNetwork() },
                completedDialogueFrames.map { it.toNetwork() }
            )
        )
    )

private fun CompletedGame.toNetwork(): CompletedGameNetwork =
    CompletedGameNetwork(gameId, correct, clientAnswer?.toNetwork())

private fun PronunciationResponse.toNetwork(): CompletedDialogueFrameNetwork =
    CompletedDialogueFrameNetwork(frameId, overAllScore)

/**
 * The answer of one game as the network answer: the game type code (PracticeGameKind.code()) and
 * the one result of that kind. An answer of no known kind gives null.
 */
private fun AnswerValue.toNetwork(): UserAnswerModelNetwork? = when (this) {
    is EruditeUserAnswer -> UserAnswerModelNetwork(
        PracticeGameKind.ERUDITE.code(),
        eruditeResult = EruditeUserAnswerNetwork(userAnswer)
    )
    is MillionaireUserAnswer -> UserAnswerModelNetwork(
        PracticeGameKind.MILLIONAIRE.code(),
        millionaireResult = MillionaireUserAnswerNetwork(userAnswer)
    )
    is DalleRioUserAnswer -> UserAnswerModelNetwork(
        PracticeGameKind.LINK_WORDS.code(),
        dalleRioResult = DalleRioUserAnswersChoicesNetwork(userAnswer.map { LinkWordUserAnswersChoice(it.first, it.second) })
    )
    is TypeAnswerUserAnswer -> UserAnswerModelNetwork(
        PracticeGameKind.TYPE_ANSWER.code(),
        typeAnswerResult = TypeAnswerUserAnswersNetwork(userAnswer)
    )
    is MakeASentenceUserAnswer -> UserAnswerModelNetwork(
        PracticeGameKind.MAKE_A_SENTENCE.code(),
        makeASentenceResult = MakeASentenceUserAnswersChoicesNetwork(userAnswer)
    )
    // The gaps are sent as one sentence; an unfilled gap is sent empty (so for typed words too).
    is InsertWordsUserAnswer -> UserAnswerModelNetwork(
        PracticeGameKind.INSERT_WORDS.code(),
        insertWordsResult = InsertWordsUserAnswersSentenceNetwork(listOf(InsertWordsUserAnswers(userAnswer.map { it ?: "" })))
    )
    is TypeWordsUserAnswer -> UserAnswerModelNetwork(
        PracticeGameKind.TYPE_WORDS.code(),
        typeWordsResult = TypeWordsUserAnswersSentenceNetwork(listOf(TypeWordsUserAnswers(userAnswer.map { it ?: "" })))
    )
    is ElneTecUserAnswer -> UserAnswerModelNetwork(
        PracticeGameKind.INSERT_SYMBOLS.code(),
        elneTecResult = ElneTecUserAnswersNetwork(userAnswer.map { it.toInt() })
    )
    is InsertNumbersUserAnswer -> UserAnswerModelNetwork(
        PracticeGameKind.INSERT_NUMBERS.code(),
        insertNumbersResult = InsertNumbersUserAnswersNetwork(userAnswer.map { it.toInt() })
    )
    is TrueFalseUserAnswer -> UserAnswerModelNetwork(
        PracticeGameKind.TRUE_FALSE.code(),
        trueFalseResult = TrueFalseUserAnswersNetwork(userAnswer)
    )
    is RemoveWordsUserAnswer -> UserAnswerModelNetwork(
        PracticeGameKind.REMOVE_WORDS.code(),
        removeWordsResult = RemoveWordsUserAnswersNetwork(userAnswer)
    )
    else -> null
}
