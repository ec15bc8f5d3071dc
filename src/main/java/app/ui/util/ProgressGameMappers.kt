package app.ui.util

import app.analytics.AnalyticsReporter
import app.progress.model.IntroProgressDataDb
import app.progress.model.JaltaLorProgressDataDb
import app.progress.model.ProgressDataDb
import app.progress.model.QuizCompletedDialogueFrameDb
import app.progress.model.QuizCompletedGamesDb
import app.progress.model.QuizProgressDataDb
import app.progress.model.SceneProgressDataDb
import progress.network.CompletedDialogueFrameNetworkResponse
import progress.network.CompletedGameNetwork
import progress.network.JaltaLorSceneCompletionData
import progress.network.SceneProgressNetwork
import ui.toUiModel

/** A game the server holds as the stored game result; a missing client answer stays null. */
private fun CompletedGameNetwork.toGameDb(): QuizCompletedGamesDb =
    QuizCompletedGamesDb(gameId, correct, clientAnswer?.let { toUiModel(it) })

/** A pronunciation frame the server holds as the stored frame result. */
private fun CompletedDialogueFrameNetworkResponse.toFrameDb(): QuizCompletedDialogueFrameDb =
    QuizCompletedDialogueFrameDb(frameId, score, isPassed)

/** The final quiz scene's stored progress built from the completion answer alone. */
fun JaltaLorSceneCompletionData.toJaltaLorProgressDb(sceneId: Int): JaltaLorProgressDataDb =
    JaltaLorProgressDataDb(
        sceneId,
        completedGames.map { it.toGameDb() }.toMutableList(),
        (completedDialogue ?: emptyList()).map { it.toFrameDb() }.toMutableList()
    )

/**
 * One scene of the server's progress snapshot as stored progress, by sceneType: 0 introduction,
 * 1 default scene, 2 chapter quiz, 3 final quiz. When the payload of its type is missing (or the
 * type is unknown) the scene is reported and null is returned, so callers drop it.
 */
fun SceneProgressNetwork.toProgressDb(analytics: AnalyticsReporter): ProgressDataDb? {
    val progress: ProgressDataDb? = when (data.sceneType) {
        0 -> data.introData?.let { IntroProgressDataDb(it.numberOfPasses, sceneId) }
        1 -> data.defaultData?.let { scene ->
            val parts = scene.completedParts ?: emptyList()
            SceneProgressDataDb(
                sceneId,
                SCENE_PART_PRACTICE in parts,
                SCENE_PART_DIALOGUE in parts,
                SCENE_PART_THEORY in parts
            )
        }
        2 -> data.quizData?.let { quiz ->
            QuizProgressDataDb(
                (quiz.completedGames ?: emptyList<Any?>()).filterIsInstance<CompletedGameNetwork>()
                    .map { it.toGameDb() }.toMutableList(),
                sceneId
            )
        }
        3 -> data.jaltaLorData?.let { quiz ->
            JaltaLorProgressDataDb(
                sceneId,
                (quiz.completedGames ?: emptyList()).map { it.toGameDb() }.toMutableList(),
                (quiz.completedDialogues ?: emptyList()).map { it.toFrameDb() }.toMutableList()
            )
        }
        else -> null
    }
    if (progress == null) {
        analytics.reportCompletionMissingSceneData(sceneId, data.sceneType.toString())
    }
    return progress
}
