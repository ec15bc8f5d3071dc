/*
 * Adapts a quiz chapter to IntroductionState; each scene gets a handler that forwards its clicks
 * to onAnswerSelected, and the overrides read current flow values.
 */
package quiz

import app.catalog.QuizChapter
import app.scene.click.SceneClickHandler
import app.ui5.UiCallbackFunction
import localization.StringTable
import onboarding.IntroductionState

/**
 * With no scenes, -1 goes to IntroductionState as the scene id.
 */
class QuizChapterState(
    val quizChapter: QuizChapter,
    val onComplete: () -> Any?,
    val onAnswerSelected: (SceneClickHandler, UiCallbackFunction) -> Any?,
    val localizationService: StringTable,
) : IntroductionState(
    quizChapter.scenes.firstOrNull()?.sceneId ?: -1
) {

    /**
     * One click handler per scene of the chapter.
     */
    val answers: List<SceneClickHandler> =
        quizChapter.scenes.map { scene ->
            SceneClickHandler(scene) { handler, callback -> onAnswerSelected(handler, callback) }
        }

    override fun isCompleted(): Boolean =
        quizChapter.chapterCompletionStatus.value.isCompleted()

    /**
     * True while any handler's click is in progress; false when the chapter has no scenes.
     */
    override fun isSkippable(): Boolean =
        answers.any { it.clickInProgress.value }

    /**
     * Locked once every scene is completed; with no scenes, all() returns true, so the chapter
     * counts as locked.
     */
    override fun isLocked(): Boolean =
        quizChapter.scenes.all { scene ->
            scene.sceneCompletion.value.isCompleted()
        }

}
