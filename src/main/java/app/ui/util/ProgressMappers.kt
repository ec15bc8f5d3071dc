package app.ui.util

import app.progress.model.CompletedJaltaLorCertificateData
import app.progress.model.CompletedJaltaLorDb
import app.progress.model.CompletedJaltaLorScene
import app.progress.model.JaltaLorProgressDataDb
import app.progress.model.SceneProgressDataDb
import app.quiz.quizStatusOf
import progress.network.DefaultSceneCompletionData
import progress.network.JaltaLorProgressNetwork

/**
 * Codes of the three parts of a default scene as the progress API lists them in completed_parts
 * (and sends one of them as completed_part): the order the scene offers them, theory first.
 */
internal const val SCENE_PART_THEORY = 0
internal const val SCENE_PART_PRACTICE = 1
internal const val SCENE_PART_DIALOGUE = 2

/** The scene's stored progress after a completion: each part is done when the server lists it. */
fun DefaultSceneCompletionData.toSceneProgressDb(sceneId: Int): SceneProgressDataDb =
    SceneProgressDataDb(
        sceneId,
        SCENE_PART_PRACTICE in completedParts,
        SCENE_PART_DIALOGUE in completedParts,
        SCENE_PART_THEORY in completedParts
    )

/**
 * A final quiz of the progress snapshot as its stored row; the quiz is keyed by its chapter, and
 * [currentScenesProgress] is the stored progress of the quiz scenes.
 */
fun JaltaLorProgressNetwork.toJaltaLorDb(currentScenesProgress: List<JaltaLorProgressDataDb>): CompletedJaltaLorDb =
    CompletedJaltaLorDb(
        jaltaLorId = chapterId,
        seasonId = seasonId,
        status = quizStatusOf(passingStatus),
        certificateData = certificateData?.let { certificate ->
            CompletedJaltaLorCertificateData(
                totalScore = certificate.totalScore,
                dateSeconds = certificate.date,
                completedScenes = certificate.scenesScore.map { CompletedJaltaLorScene(it.sceneId, it.score) }
            )
        },
        currentScenesProgress = currentScenesProgress
    )
