package quiz

import app.catalog.QuizChapter
import app.scene.click.SceneClickHandler
import app.compose4.CertificateTask
import app.ui9.ScreenLambda
import localization.StringTable

/**
 * With no scenes, -1 goes to ChapterState as the scene id.
 */
class QuizChapterState(
    val quizChapter: QuizChapter,
    val onComplete: CertificateTask,
    val onAnswerSelected: ScreenLambda,
    val localizationService: StringTable,
) : ChapterState(
    quizChapter.scenes.firstOrNull()?.sceneId ?: -1
) {

    /**
     * One click handler per scene of the chapter.
     */
    val answers: List<SceneClickHandler> =
        quizChapter.scenes.map { scene ->
            SceneClickHandler(scene, onAnswerSelected)
        }

    override fun isCompleted(): Boolean =
        quizChapter.chapterCompletionStatus.value.isCompleted

    override fun isSkippable(): Boolean =
        answers.any { it.clickInProgress.value }

    /**
     * all() is true on an empty list, so a chapter without scenes counts as locked.
     */
    override fun isLocked(): Boolean =
        quizChapter.scenes.all { scene ->
            scene.sceneCompletion.value.isResolved
        }

}
