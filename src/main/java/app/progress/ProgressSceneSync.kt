package app.progress

import app.analytics.AnalyticsReporter
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import app.quiz.ui.toChapterStatus
import app.quiz.ui.toDb
import app.ui.toRequestBody
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.data.loader.AdventureDatabaseRepository
import app.scene2.SceneConfigDatabaseRepository
import app.scene2.SceneConfigEntity
import h40.toProgressDb
import iq.ProgressNetworkRepository
import app.progress3.ProgressRepository
import progress.network.ProgressNetworkModel
import app.scene.state2.CompletedIntroductionResult
import app.scene.state2.CompletionIds
import app.scene.state2.DefaultSuccessResult
import app.scene.state2.DialogueCompletion
import app.scene.state2.JaltaLorSceneCompletionData
import app.scene.state2.IntroSceneCompletion
import app.scene.state2.PracticeCompletion
import app.scene.state2.QuizSceneCompletionData
import app.scene.state2.SceneDialogueResult
import app.scene.state2.ScenePracticeResult
import app.scene.state2.SceneTheoryResult
import app.scene.state2.TheoryCompletion
import app.ui.util.toJaltaLorDb
import app.ui.util.toJaltaLorProgressDb
import app.ui.util.toSceneProgressDb
import app.progress.model.ChapterProgressDb
import app.progress.model.JaltaLorProgressDataDb
import app.progress.model.IntroProgressDataDb
import app.progress.model.QuizCompletedGamesDb
import app.progress.model.QuizProgressDataDb
import app.progress.model.ReplayTheoryEntity
import app.progress.model.SceneProgressEntity
import database.scene.DefaultSceneDb
import app.scene4.SceneContentDatabaseRepository
import adventure.scene.model.TheoryType
import rd.outcomeRefresh
import rd.outcomeWrongDataOnError

class ProgressSceneSync(
    private val progressNetworkRepository: ProgressNetworkRepository,
    val progressDatabaseRepository: ProgressRepository,
    private val developerAnalyticsRepository: AnalyticsReporter,
    private val sceneConfigDatabaseRepository: SceneConfigDatabaseRepository,
    private val sceneContentDatabaseRepository: SceneContentDatabaseRepository,
    private val adventureDatabaseRepository: AdventureDatabaseRepository
) {

    /**
     * The word is stored locally only after the remote add succeeds. On error the remote result is
     * returned unchanged and nothing is saved.
     */
    suspend fun refreshProgress(wordId: Int): Result {

        when (val result = progressNetworkRepository.remoteDataSource.addPersonalWord(wordId)) {
            is RemoteErrorResult -> {
                return result
            }
            is RemoteSuccessResult -> {
                progressDatabaseRepository.savePersonalWord(wordId)
            }
        }
        return outcomeRefresh()
    }

    /**
     * Dialogue, practice and theory share one flow. Complete the scene remotely, require
     * sceneData, save the scene progress built from it, then return reward values, with missing
     * ones as 0.
     */
    suspend fun handleDialogueEvent(event: DialogueCompletion): Result {
        when (val result = progressNetworkRepository.completeScene(event.toRequestBody())) {
            is RemoteErrorResult -> {
                return result
            }
            is RemoteSuccessResult -> {
                val networkModel =
                    result.data.sceneData ?: run {
                        // A success without sceneData is reported as broken progress and becomes a
                        // wrong-data error. Nothing is saved.
                        developerAnalyticsRepository.reportBrokenUserProgress(
                            sceneId = event.sceneId,
                            userEvent = "DIALOGUE"
                        )
                        return outcomeWrongDataOnError()
                    }
                val sceneProgressReward = networkModel.toSceneProgressDb(event.sceneId)
                progressDatabaseRepository.saveProgress(sceneProgressReward)

                return RemoteSuccessResult(
                    data = SceneDialogueResult(
                        coins = networkModel.sceneReward?.coins ?: 0
                    )
                )
            }
        }
    }

    suspend fun handlePracticeEvent(event: PracticeCompletion): Result {
        when (val result = progressNetworkRepository.completeScene(event.toRequestBody())) {
            is RemoteErrorResult -> {
                return result
            }
            is RemoteSuccessResult -> {
                val networkModel =
                    result.data.sceneData
                        ?: run {
                            developerAnalyticsRepository.reportBrokenUserProgress(
                                sceneId = event.sceneId,
                                userEvent = "PRACTICE"
                            )
                            return outcomeWrongDataOnError()
                        }
                val sceneProgressReward = networkModel.toSceneProgressDb(event.sceneId)
                progressDatabaseRepository.saveProgress(sceneProgressReward)

                // Each missing reward field falls back to 0 on its own.
                return RemoteSuccessResult(
                    data = ScenePracticeResult(
                        coins = networkModel.sceneReward?.coins ?: 0,
                        combo = networkModel.sceneReward?.combo ?: 0,
                        experience = networkModel.experience ?: 0
                    )
                )
            }
        }
    }


    suspend fun handleTheoryEvent(event: TheoryCompletion): Result {
        when (val result = progressNetworkRepository.completeScene(event.toRequestBody())) {
            is RemoteErrorResult -> {
                return result
            }
            is RemoteSuccessResult -> {
                val networkModel =
                    result.data.sceneData
                        ?: run {
                            developerAnalyticsRepository.reportBrokenUserProgress(
                                sceneId = event.sceneId,
                                userEvent = "THEORY"
                            )
                            return outcomeWrongDataOnError()
                        }
                val sceneProgressReward = networkModel.toSceneProgressDb(event.sceneId)
                progressDatabaseRepository.saveProgress(sceneProgressReward)

                return RemoteSuccessResult(
                    data = SceneTheoryResult(
                        coins = networkModel.sceneReward?.coins ?: 0
                    )
                )
            }
        }
    }

    suspend fun handleQuizEvent(event: JaltaLorSceneCompletionData): Result {

        when (val result = progressNetworkRepository.completeScene(event.toRequestBody())) {
            is RemoteErrorResult -> {
                return result
            }
            is RemoteSuccessResult -> {
                // Unlike the scene handlers, a missing jaltaLorData returns wrong-data without
                // any analytics report.
                val quizData =
                    result.data.jaltaLorData
                        ?: return outcomeWrongDataOnError()

                // Saved before branching, so the quiz scene progress persists even if the later
                // snapshot fetch fails.
                progressDatabaseRepository.saveProgress(quizData.toJaltaLorProgressDb(event.sceneId))

                // An unfinished quiz updates local final-quiz progress from this response alone,
                // with no extra request.
                val outcome: Result? = if (!event.isFinished) {
                    progressDatabaseRepository.updateJaltaLorProgress(
                        event.jaltaLorId,
                        event.chapterId,
                        quizData.toJaltaLorProgressDb(event.sceneId),
                        event.isPassed
                    )
                    RemoteSuccessResult(DefaultSuccessResult)
                } else {
                    // A finished final quiz needs the full progress to rebuild the stored quizzes
                    when (val progressResult = progressNetworkRepository.remoteDataSource.getAllProgress()) {
                        is RemoteErrorResult -> progressResult
                        is RemoteSuccessResult -> {
                            val progress = progressResult.data
                            // If the quiz is absent from the snapshot, or the list is null, the
                            // call ends in wrong-data, although scene progress was already saved
                            // above.
                            val jaltaLor = progress.finalQuizzes?.firstOrNull { it.id == event.jaltaLorId }
                            if (jaltaLor != null) {
                                val jaltaLorProgress = progress.scenes
                                    .filter { it.progress.sceneType == 3 }
                                    .mapNotNull { it.toProgressDb(developerAnalyticsRepository) as? JaltaLorProgressDataDb }
                                // Only this quiz is replaced. Its progress list comes from every
                                // scene with sceneType 3.
                                progressDatabaseRepository.saveFinalQuizzes(listOf(jaltaLor.toJaltaLorDb(jaltaLorProgress)))
                                val practiceProgress = progress.scenes.map { it.progress.practiceProgress }
                                // Replay theories are recomputed from the fresh snapshot via
                                // updateReplayTheories, not saveReplayTheories as in the full
                                // resync.
                                progressDatabaseRepository.updateReplayTheories(loadSceneContent(progress))
                                RemoteSuccessResult(DefaultSuccessResult)
                            } else {
                                outcomeWrongDataOnError()
                            }
                        }
                    }
                }
                return outcome ?: outcomeWrongDataOnError()
            }
        }
    }

    suspend fun handleIntroEvent(event: IntroSceneCompletion): Result {
        return when (val result = progressNetworkRepository.completeScene(event.toRequestBody())) {
            is RemoteErrorResult -> {
                result
            }
            is RemoteSuccessResult -> {
                // A missing introData is tracked as an analytics event and turned into wrong-data.
                // Nothing is saved.
                val introData = result.data.introData ?: run {
                    developerAnalyticsRepository.analytics.trackEvent(
                        event = AnalyticsEvent.onCompletionMissingIntroDataForProgress,
                        AnalyticsParam.sceneId to event.sceneId.toString(),
                    )
                    return outcomeWrongDataOnError()
                }
                val introProgress = IntroProgressDataDb(
                    sceneId = event.sceneId,
                    numberOfPasses = introData.numberOfPasses
                )
                progressDatabaseRepository.saveProgress(introProgress)
                RemoteSuccessResult(
                    CompletedIntroductionResult(result.data.introData?.numberOfPasses ?: -1)
                )
            }
        }
    }

    suspend fun handleRevisitEvent(event: QuizSceneCompletionData): Result {

        return when (val result = progressNetworkRepository.completeScene(event.toRequestBody())) {
            is RemoteErrorResult -> {
                result
            }
            is RemoteSuccessResult -> {
                val quizData = result.data.quizData ?: run {
                    developerAnalyticsRepository.analytics.trackEvent(
                        event = AnalyticsEvent.onCompletionMissingQuizDataForProgress,
                        AnalyticsParam.sceneId to event.sceneId.toString(),
                    )
                    return outcomeWrongDataOnError()
                }
                // A null clientAnswer stays null. Others are converted with toDb.
                val completedGames = quizData.completedGames.map {
                    QuizCompletedGamesDb(
                        gameId = it.gameId,
                        correct = it.correct,
                        clientAnswer = it.clientAnswer?.toDb()
                    )
                }
                val quizProgress = QuizProgressDataDb(
                    sceneId = event.sceneId,
                    completedGames = completedGames,
                )
                // The scene row is saved first. Chapter quiz progress then takes the game count
                // from the server and the pass and finish flags from the client event.
                progressDatabaseRepository.saveProgress(quizProgress)
                progressDatabaseRepository.updateQuizProgress(
                    event.chapterId,
                    quizData.numberOfGames,
                    quizProgress,
                    event.isPassed,
                    event.isFinished
                )
                RemoteSuccessResult(DefaultSuccessResult)
            }
        }
    }

    /**
     * Rewards returned by the specific handlers are discarded here. Callers get only
     * DefaultSuccessResult or the error, and the final quiz result passes through as is. With no
     * else branch, this when must cover every CompletionIds subtype, so a new subtype needs a
     * branch here.
     */
    suspend fun onSceneEvent(event: CompletionIds): Result {
        return when (event) {
            is DialogueCompletion -> when (val result = handleDialogueEvent(event)) {
                is RemoteErrorResult -> result
                is RemoteSuccessResult -> RemoteSuccessResult(DefaultSuccessResult)
            }
            is IntroSceneCompletion -> when (val result = handleIntroEvent(event)) {
                is RemoteErrorResult -> result
                is RemoteSuccessResult -> RemoteSuccessResult(DefaultSuccessResult)
            }
            is PracticeCompletion -> when (val result = handlePracticeEvent(event)) {
                is RemoteErrorResult -> result
                is RemoteSuccessResult -> RemoteSuccessResult(DefaultSuccessResult)
            }
            is QuizSceneCompletionData -> when (val result = handleRevisitEvent(event)) {
                is RemoteErrorResult -> result
                is RemoteSuccessResult -> RemoteSuccessResult(DefaultSuccessResult)
            }
            is TheoryCompletion -> when (val result = handleTheoryEvent(event)) {
                is RemoteErrorResult -> result
                is RemoteSuccessResult -> RemoteSuccessResult(DefaultSuccessResult)
            }
            is JaltaLorSceneCompletionData -> handleQuizEvent(event)
        }
    }

    /**
     * Builds replay-theory rows for theories linked to practice games the server reports as not
     * completed. Game content is searched only in the first adventure's scenes, and every row
     * starts with isCompleted = false.
     */
    suspend fun loadSceneContent(sceneProgressNetworkModel: ProgressNetworkModel): List<ReplayTheoryEntity> {
        // Scenes without practice progress, and practice progress whose games list is null, add no
        // games here.
        val notCompletedGames = sceneProgressNetworkModel.scenes
            .mapNotNull { it.progress.practiceProgress }
            .flatMap { it.games ?: emptyList() }
            .filter { !it.isCompleted }

        // Null when there is no adventure or the first one has no scenes. gameTheories is then
        // null too, so no theory ids are collected and the result is empty.
        val sceneContents = adventureDatabaseRepository.getAdventures().firstOrNull()?.scenes
            ?.map { it.sceneId }
            ?.map { sceneContentDatabaseRepository.getSceneContent(it) }

        // Pairs of practice game id and the theory ids linked to that game
        val gameTheories = sceneContents?.map { it?.practice }?.flatMap { practices ->
            practices?.flatMap { practice ->
                var theoriesByGame: List<Pair<Int, List<Int>>> = practice.quizGames.map { game ->
                    game.id to game.questions.flatMap { question -> question.theories.map { it.id } }
                }
                // Each game type is prepended, so the finished list runs from conversation games
                // down to quiz games last. Quiz games come from the initial value; the others come
                // from these reassignments.
                theoriesByGame = practice.wordGames.map { game ->
                    game.id to game.theories.map { it.id }
                } + theoriesByGame
                theoriesByGame = practice.fillGapGames.map { game ->
                    game.id to game.sentences.flatMap { sentence -> sentence.theories.map { it.id } }
                } + theoriesByGame
                theoriesByGame = practice.listeningGames.map { game ->
                    game.id to game.sentences.flatMap { sentence -> sentence.theories.map { it.id } }
                } + theoriesByGame
                theoriesByGame = practice.dialogueGames.map { game ->
                    game.id to game.lines.flatMap { line ->
                        line.parts.flatMap { part -> part.theories.map { it.id } }
                    }
                } + theoriesByGame
                theoriesByGame = practice.matchingGames.map { game ->
                    game.id to game.pairs.flatMap { match ->
                        val leftIds = match.left.theories.map { it.id }
                        val rightIds = match.right.theories.map { it.id }
                        // Right-side ids come before left-side ones. Duplicates are kept here, but
                        // they collapse later in the theoryIds set.
                        rightIds + leftIds
                    }
                } + theoriesByGame
                theoriesByGame = practice.orderingGames.map { game ->
                    game.id to game.sentences.flatMap { sentence -> sentence.theories.map { it.id } }
                } + theoriesByGame
                theoriesByGame = practice.translationGames.map { game ->
                    game.id to game.sentences.flatMap { sentence -> sentence.theories.map { it.id } }
                } + theoriesByGame
                theoriesByGame = practice.speakingGames.map { game ->
                    game.id to game.theories.map { it.id }
                } + theoriesByGame
                theoriesByGame = practice.choiceGames.map { game ->
                    game.id to game.questions.flatMap { question -> question.theories.map { it.id } }
                } + theoriesByGame
                theoriesByGame = practice.conversationGames.map { game ->
                    game.id to game.messages.flatMap { message ->
                        (message.parts ?: emptyList()).flatMap { part -> part.theories.map { it.id } }
                    }
                } + theoriesByGame
                // A scene with null practice falls through to the emptyList below and contributes
                // no pairs.
                theoriesByGame
            } ?: emptyList()
        }

        // A set, so a theory linked to several unfinished games still yields one row.
        val theoryIds = mutableSetOf<Int>()
        for (game in notCompletedGames) {
            // Only the first pair with a matching game id is used. Because of the prepend order, a
            // conversation game wins over a quiz game with the same id. Game ids absent from the
            // content are skipped.
            gameTheories?.firstOrNull { it.first == game.gameId }?.let {
                theoryIds.addAll(it.second)
            }
        }

        // Scenes that are not DefaultSceneDb, or have no stored content, map to no theories, so
        // their theories never match below.
        val sceneTheories = adventureDatabaseRepository.getScenes()
            .filterIsInstance<DefaultSceneDb>()
            .map { scene ->
                scene.id to (sceneContentDatabaseRepository.getSceneContent(scene.id)?.theory
                    ?.filter { it.type == TheoryType.TOPICS || it.type == TheoryType.GRAMMAR }
                    ?.map { it.id }
                    ?: emptyList())
            }

        val theoryDb = ArrayList<ReplayTheoryEntity>()
        for (theoryId in theoryIds) {
            // A theory listed in several scenes is tied to the first one in getScenes order. A
            // theory absent from every TOPICS or GRAMMAR list gets no row.
            sceneTheories.firstOrNull { theoryId in it.second }?.let {
                theoryDb.add(
                    ReplayTheoryEntity(
                        theoryId = theoryId,
                        sceneId = it.first,
                        isCompleted = false
                    )
                )
            }
        }
        return theoryDb
    }


    /**
     * Full resync: replaces stored progress with the server snapshot and returns the scene ids
     * read back from the database.
     */
    suspend fun loadSceneList(): Result {
        when (val result = progressNetworkRepository.remoteDataSource.getAllProgress()) {
            is RemoteErrorResult -> {
                return result
            }
            is RemoteSuccessResult -> {
                val sceneProgressNetworkModel = result.data
                // The clear happens only after the fetch succeeds, so a network error leaves the
                // previous local progress in place.
                progressDatabaseRepository.clearProgress()
                // Scenes whose toProgressDb returns null are dropped rather than failing the whole
                // sync.
                progressDatabaseRepository.saveSceneProgressEntities(
                    sceneProgressNetworkModel.scenes.mapNotNull { scene ->
                        scene.toProgressDb(developerAnalyticsRepository)?.let { SceneProgressEntity(it) }
                    }
                )
                // Each chapter keeps only its scenes whose converted progress is
                // QuizProgressDataDb. toProgressDb runs again here for every chapter.
                progressDatabaseRepository.saveChapters(
                    sceneProgressNetworkModel.chapters.map { chapter ->
                        ChapterProgressDb(
                            chapter.id,
                            chapter.status.toChapterStatus(),
                            chapter.isCompleted,
                            sceneProgressNetworkModel.scenes
                                .filter { it.chapterId == chapter.id }
                                .map { it.toProgressDb(developerAnalyticsRepository) }
                                .filterIsInstance<QuizProgressDataDb>()
                        )
                    }
                )
                for (word in sceneProgressNetworkModel.personalWords) {
                    progressDatabaseRepository.savePersonalWord(word.wordId)
                }
                for (config in sceneProgressNetworkModel.scenesConfig) {
                    sceneConfigDatabaseRepository.saveSceneConfig(
                        SceneConfigEntity(config.sceneId, config.gameId, config.position)
                    )
                }
                // Skipped when the server sends no finalQuizzes list. Every final quiz receives
                // the same list, built from all scenes with sceneType 3. No per-quiz filtering
                // happens here.
                sceneProgressNetworkModel.finalQuizzes?.let { finalQuizzes ->
                    progressDatabaseRepository.saveFinalQuizzes(
                        finalQuizzes.map { jaltaLor ->
                            jaltaLor.toJaltaLorDb(
                                sceneProgressNetworkModel.scenes
                                    .filter { it.progress.sceneType == 3 }
                                    .mapNotNull { it.toProgressDb(developerAnalyticsRepository) as? JaltaLorProgressDataDb }
                            )
                        }
                    )
                }
                // Replay theories are rebuilt only when the first final quiz has a completedCount
                // above 0. A missing list or missing count counts as 0.
                if ((sceneProgressNetworkModel.finalQuizzes?.firstOrNull()?.completedCount ?: 0) > 0) {
                    progressDatabaseRepository.saveReplayTheories(loadSceneContent(sceneProgressNetworkModel))
                }
                // Ids come from the database, so they reflect what was saved above rather than the
                // raw server scenes.
                return RemoteSuccessResult(
                    progressDatabaseRepository.getAllProgress().map { it.sceneId }
                )
            }
        }
    }

    /**
     * The word is removed locally only after the remote deletion succeeds. On error the remote
     * result is returned and local data is untouched.
     */
    suspend fun removePersonalWord(wordId: Int): Result {

        when (val result = progressNetworkRepository.remoteDataSource.deletePersonalWord(wordId)) {
            is RemoteErrorResult -> {
                return result
            }
            is RemoteSuccessResult -> {
                progressDatabaseRepository.removeWord(wordId)
            }
        }
        return outcomeRefresh()
    }

}
