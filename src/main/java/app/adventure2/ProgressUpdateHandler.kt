package app.adventure2

import app.catalog.DefaultChapter
import app.catalog.IntroductionChapter
import app.catalog.Item
import app.catalog.QuizChapter
import app.certificate.CertificateEvaluation
import app.certificate.JaltaLorCertificateData
import app.progress.model.CompletedJaltaLorDb
import app.progress.model.CompletedQuizDb
import app.progress.model.IntroProgressDataDb
import app.progress.model.JaltaLorProgressDataDb
import app.progress.model.JaltaLorStatus
import app.progress.model.QuizProgressDataDb
import app.progress.model.SceneProgressDataDb
import app.scene.state2.ActiveSceneState
import app.scene.state2.CompletedCertificate
import app.scene.state2.CompletedJaltaLorState
import app.scene.state2.CompletedQuizState
import app.scene.state2.CompletedSceneState
import app.scene.state2.CompletedState
import app.scene.state2.DefaultSceneProgress
import app.scene.state2.Excellent
import app.scene.state2.ExcellentSceneState
import app.scene.state2.IdleSceneStatus
import app.scene.state2.InProgress
import app.scene.state2.InProgressSceneState
import app.scene.state2.IntroductionSceneProgress
import app.scene.state2.JaltaLorSceneProgress
import app.scene.state2.LockedJaltaLorState
import app.scene.state2.LockedSceneState
import app.scene.state2.ReadyStatus
import app.scene.state2.ReplayState
import app.scene.state2.Satisfactorily
import app.scene.state2.SatisfactorySceneState
import app.scene.state2.Unsatisfactorily
import app.scene.state2.UnsatisfactoryResult
import app.season.model.Season
import app.shared.ui.toDomainTask
import app.shared.ui.toDomainTheme
import episode.Episode
import kotlinx.coroutines.flow.FlowCollector

/**
 * Puts the stored progress that the adventure loaders collect on the adventure tree, through the
 * links ContentLoadAction indexed. Kind 0: each scene's stored progress on its scene (a default
 * scene's story, theory and practice flags; an introduction, quiz or final-quiz scene completed);
 * a default scene whose story is done is passed and opens what comes next. Kind 2: each completed
 * quiz on its quiz chapter and its scenes; a passed quiz opens what comes next. Kind 1: each
 * completed final quiz on the season's final quiz, and a final quiz with certificate data gives its
 * season CompletedCertificate.
 */
class ProgressUpdateHandler(private val owner: AdventureRepository, private val kind: Int) : FlowCollector<List<Any>> {

    override suspend fun emit(value: List<Any>) {
        when (kind) {
            0 -> value.forEach { applySceneProgress(it) }
            2 -> value.filterIsInstance<CompletedQuizDb>().forEach { applyQuiz(it) }
            else -> value.filterIsInstance<CompletedJaltaLorDb>().forEach { applyJaltaLor(it) }
        }
    }

    private fun applySceneProgress(progress: Any) {
        when (progress) {
            is SceneProgressDataDb -> owner.chapterMap[progress.sceneId]?.let { link ->
                val parts = DefaultSceneProgress(progress.isTheoryCompleted, progress.isPracticeCompleted, progress.isDialogueCompleted)
                link.scene.sceneCompletion.value =
                    if (progress.isDialogueCompleted) CompletedSceneState(parts) else ActiveSceneState(parts)
                if (progress.isDialogueCompleted) {
                    val next = link.chapter.scenes.filter { it.order > link.scene.order }.minByOrNull { it.order }
                    if (next != null) {
                        owner.resetState(next)
                    } else if (link.chapter.scenes.all { it.sceneCompletion.value.isCompleted() }) {
                        link.chapter.chapterCompletionStatus.value = IdleSceneStatus.INSTANCE
                        openAfter(link.chapter, link.episode, link.season)
                    }
                }
            }
            is IntroProgressDataDb -> owner.episodeMap[progress.sceneId]?.let { link ->
                link.scene.sceneCompletion.value = CompletedJaltaLorState(IntroductionSceneProgress())
                if (link.chapter.scenes.all { it.sceneCompletion.value.isCompleted() }) {
                    link.chapter.chapterCompletionStatus.value = ReadyStatus.INSTANCE
                }
            }
            is QuizProgressDataDb -> owner.sceneMap[progress.sceneId]?.let { link ->
                link.scene.sceneCompletion.value = CompletedQuizState(owner.mapSceneList(progress))
            }
            is JaltaLorProgressDataDb -> owner.questMap[progress.sceneId]?.let { link ->
                link.scene.sceneCompletion.value = CompletedState(progress.toSceneProgress())
            }
        }
    }

    private fun applyQuiz(quiz: CompletedQuizDb) {
        val link = owner.choiceMap[quiz.chapterId] ?: return
        link.chapter.chapterCompletionStatus.value = when (quiz.status) {
            JaltaLorStatus.EXCELLENT -> Excellent(quiz.isPassed)
            JaltaLorStatus.SATISFACTORILY -> Satisfactorily(quiz.isPassed)
            JaltaLorStatus.UNSATISFACTORILY -> Unsatisfactorily(quiz.isPassed)
            JaltaLorStatus.UNCOMPLETED -> InProgress(quiz.isPassed)
        }
        quiz.completedScenes.forEach { progress ->
            link.chapter.scenes.find { it.sceneId == progress.sceneId }?.sceneCompletion?.value =
                CompletedQuizState(owner.mapSceneList(progress))
        }
        if (quiz.isPassed) openAfter(link.chapter, link.episode, link.season)
    }

    private fun applyJaltaLor(completed: CompletedJaltaLorDb) {
        val season = owner.getSeasons().find { it.id == completed.seasonId } ?: return
        val jaltaLor = season.jaltaLor ?: return
        val passed = completed.certificateData != null
        jaltaLor.completionStatus.value = when (completed.status) {
            JaltaLorStatus.EXCELLENT -> ExcellentSceneState(passed)
            JaltaLorStatus.SATISFACTORILY -> SatisfactorySceneState(passed)
            JaltaLorStatus.UNSATISFACTORILY -> UnsatisfactoryResult(passed)
            JaltaLorStatus.UNCOMPLETED -> InProgressSceneState(passed)
        }
        completed.currentScenesProgress.forEach { progress ->
            jaltaLor.scenes.find { it.sceneId == progress.sceneId }?.sceneCompletion?.value = CompletedState(progress.toSceneProgress())
        }
        completed.certificateData?.let { certificate ->
            season.completionStatus.value = CompletedCertificate(
                JaltaLorCertificateData(
                    seasonId = season.id,
                    overallPercentage = certificate.totalScore,
                    dateOfExamination = certificate.dateSeconds * 1000L,
                    evaluationData = certificate.completedScenes.map { scene ->
                        CertificateEvaluation(owner.questMap[scene.sceneId]?.scene?.sceneTitle ?: "${scene.sceneId}", scene.score)
                    },
                )
            )
        }
    }

    /**
     * Opens what follows a passed chapter: the episode's next chapter by order, else the season's
     * next episode, else the season's final quiz and its scenes.
     */
    private fun openAfter(chapter: Item, episode: Episode, season: Season) {
        val nextChapter = episode.chapters.filter { it.order > chapter.order }.minByOrNull { it.order }
        if (nextChapter != null) {
            owner.selectNextScene(nextChapter)
            return
        }
        val nextEpisode = season.episodes.filter { it.sortOrder > episode.sortOrder }.minByOrNull { it.sortOrder }
        if (nextEpisode != null) {
            owner.selectNextChapter(nextEpisode)
            return
        }
        // The quiz is opened once, while it is locked; its scenes still to play hold ReplayState, which the first tap's
        // flags count (JaltaLorClickReference: every scene ReplayState is the quiz's first, exactly one its last).
        val jaltaLor = season.jaltaLor?.takeIf { it.completionStatus.value is LockedSceneState } ?: return
        jaltaLor.completionStatus.value = InProgressSceneState(false)
        jaltaLor.scenes.filter { it.sceneCompletion.value is LockedJaltaLorState }.forEach { it.sceneCompletion.value = ReplayState(it.sceneCompletion.value.sceneProgress) }
    }

    private fun JaltaLorProgressDataDb.toSceneProgress() = JaltaLorSceneProgress(
        completedGames.map { it.toDomainTask() },
        completedDialogueFrames.map { it.toDomainTheme() },
    )
}
