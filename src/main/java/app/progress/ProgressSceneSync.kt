/*
 * Keeps the local progress store in step with the server. Apart from loadSceneContent, each public
 * method calls the network repository first and writes through the database repositories only
 * after a RemoteSuccessResult. A RemoteErrorResult from that first request is returned unchanged,
 * and nothing local is written. Scene completions arrive as CompletionIds subtypes, and
 * onSceneEvent routes each one to its handler. Every handler casts the success payload to
 * SceneCompletionResponse, needs its own section of it, and answers with an incomplete-data error
 * when that section is absent. loadSceneList replaces the whole local store with a fresh server
 * snapshot, and loadSceneContent builds replay-theory rows from such a snapshot plus locally
 * stored scene content.
 */
package app.progress

import app.analytics.AnalyticsReporter
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import app.quiz.quizStatusOf
import ui.toUiModel
import app.ui.toRequestBody
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.data.loader.AdventureDatabaseRepository
import app.scene2.SceneConfigDao as SceneConfigDatabaseRepository
import app.scene2.SceneConfigEntity
import app.ui.util.toProgressDb
import app.progress2.ProgressRepository as ProgressNetworkRepository
import app.progress3.ProgressRepository
import progress.network.ProgressNetworkModel
import progress.network.SceneCompletionResponse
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
import app.progress.model.CompletedQuizDb
import app.progress.model.JaltaLorProgressDataDb
import app.progress.model.IntroProgressDataDb
import app.progress.model.QuizCompletedGamesDb
import app.progress.model.QuizProgressDataDb
import app.progress.model.ReplayTheoryEntity
import app.progress.model.AdventureProgressDb
import database.scene.DefaultSceneDb
import app.scene4.SceneContentDatabaseRepository
import adventure.scene.model.TheoryTypeDb
import app.result.IncompleteRemoteDataError
import app.result.Outcomes

/**
 * Pairs one network repository with the progress, scene-config, scene-content and adventure
 * database repositories. It holds no state beyond these constructor references, so each call's
 * result depends only on the repositories and the order in which callers invoke the suspend
 * methods.
 */
class ProgressSceneSync(
    private val progressNetworkRepository: ProgressNetworkRepository,
    val progressDatabaseRepository: ProgressRepository,
    private val developerAnalyticsRepository: AnalyticsReporter,
    private val sceneConfigDatabaseRepository: SceneConfigDatabaseRepository,
    private val sceneContentDatabaseRepository: SceneContentDatabaseRepository,
    val adventureDatabaseRepository: AdventureDatabaseRepository
) : app.state.ProgressStateStore {

    /**
     * Adds a personal word on the server, then mirrors it locally. The local save runs only after
     * the server accepts, so a failed request leaves the local word list as it was.
     */
    suspend fun refreshProgress(wordId: Int): Result {

        when (val result = progressNetworkRepository.addWord(wordId)) {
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
     * Sends a dialogue completion and stores the returned scene progress. The success result
     * carries only the reward coins, or 0 when the server sent no reward.
     */
    suspend fun handleDialogueEvent(event: DialogueCompletion): Result {
        when (val result = progressNetworkRepository.completeScene(event.toRequestBody())) {
            is RemoteErrorResult -> {
                return result
            }
            is RemoteSuccessResult -> {
                // The success data must be a SceneCompletionResponse. When defaultData is null,
                // the scene id is reported under the DIALOGUE tag, the incomplete-data error is
                // returned and nothing is stored.
                val networkModel =
                    (result.data as SceneCompletionResponse).defaultData ?: run {
                        developerAnalyticsRepository.reportCompletionMissingSceneData(
                            event.sceneId,
                            "DIALOGUE"
                        )
                        return outcomeWrongDataOnError()
                    }
                // toSceneProgressDb ties the server's default data to the scene id taken from the
                // event, not from the response.
                val sceneProgressReward = networkModel.toSceneProgressDb(event.sceneId)
                // Progress is saved before the result is built. A caller that discards the reward,
                // as onSceneEvent does, still gets the local record.
                progressDatabaseRepository.saveSceneProgress(sceneProgressReward)

                return RemoteSuccessResult(
                    data = SceneDialogueResult(
                        networkModel.sceneReward?.coins ?: 0
                    )
                )
            }
        }
    }

    /**
     * Same flow as the dialogue handler, but the result reports coins, combo and experience, each
     * falling back to 0 when missing. For example, a reward of 12 coins with no combo and no
     * experience gives ScenePracticeResult(12, 0, 0).
     */
    suspend fun handlePracticeEvent(event: PracticeCompletion): Result {
        when (val result = progressNetworkRepository.completeScene(event.toRequestBody())) {
            is RemoteErrorResult -> {
                return result
            }
            is RemoteSuccessResult -> {
                val networkModel =
                    (result.data as SceneCompletionResponse).defaultData
                        ?: run {
                            developerAnalyticsRepository.reportCompletionMissingSceneData(
                                event.sceneId,
                                "PRACTICE"
                            )
                            return outcomeWrongDataOnError()
                        }
                val sceneProgressReward = networkModel.toSceneProgressDb(event.sceneId)
                progressDatabaseRepository.saveSceneProgress(sceneProgressReward)

                return RemoteSuccessResult(
                    data = ScenePracticeResult(
                        networkModel.sceneReward?.coins ?: 0,
                        networkModel.sceneReward?.combo ?: 0,
                        networkModel.experience ?: 0
                    )
                )
            }
        }
    }


    /**
     * Same flow as the dialogue handler, reported under the THEORY tag when data is missing. Only
     * coins are returned.
     */
    suspend fun handleTheoryEvent(event: TheoryCompletion): Result {
        when (val result = progressNetworkRepository.completeScene(event.toRequestBody())) {
            is RemoteErrorResult -> {
                return result
            }
            is RemoteSuccessResult -> {
                val networkModel =
                    (result.data as SceneCompletionResponse).defaultData
                        ?: run {
                            developerAnalyticsRepository.reportCompletionMissingSceneData(
                                event.sceneId,
                                "THEORY"
                            )
                            return outcomeWrongDataOnError()
                        }
                val sceneProgressReward = networkModel.toSceneProgressDb(event.sceneId)
                progressDatabaseRepository.saveSceneProgress(sceneProgressReward)

                return RemoteSuccessResult(
                    data = SceneTheoryResult(
                        networkModel.sceneReward?.coins ?: 0
                    )
                )
            }
        }
    }

    /**
     * Handles a final-quiz (JaltaLor) scene completion. After the returned data is stored as scene
     * progress, the path splits on event.isLast: an intermediate scene updates the chapter in
     * place, while the last scene triggers a full progress fetch and a rebuild of that chapter's
     * stored results.
     */
    suspend fun handleQuizEvent(event: JaltaLorSceneCompletionData): Result {

        when (val result = progressNetworkRepository.completeScene(event.toRequestBody())) {
            is RemoteErrorResult -> {
                return result
            }
            is RemoteSuccessResult -> {
                // Unlike the scene handlers, a missing jaltaLorData returns wrong-data without
                // any analytics report.
                val quizData =
                    (result.data as SceneCompletionResponse).jaltaLorData
                        ?: return outcomeWrongDataOnError()

                // Stored before either branch. On the last scene this record remains even if the
                // follow-up getProgress request fails or finds no matching chapter.
                progressDatabaseRepository.saveSceneProgress(quizData.toJaltaLorProgressDb(event.sceneId))

                // For a scene that is not last, the chapter's stored final-quiz progress is
                // updated with the same converted data, and isFirst is passed on to the
                // repository.
                val outcome: Result? = if (!event.isLast) {
                    progressDatabaseRepository.updateJaltaLorProgress(
                        event.seasonId,
                        event.chapterId,
                        quizData.toJaltaLorProgressDb(event.sceneId),
                        event.isFirst
                    )
                    // This path returns no reward data, only DefaultSuccessResult.
                    RemoteSuccessResult(DefaultSuccessResult.INSTANCE)
                } else {
                    // A finished final quiz needs the full progress to rebuild the stored quizzes
                    when (val progressResult = progressNetworkRepository.getProgress()) {
                        is RemoteErrorResult -> progressResult
                        is RemoteSuccessResult -> {
                            // Same precondition as the completion payload: the getProgress success
                            // data must be a ProgressNetworkModel.
                            val progress = progressResult.data as ProgressNetworkModel
                            // Only the entry for this event's chapter is used. A null list or no
                            // matching chapter leads to the incomplete-data error below.
                            val jaltaLor = progress.jaltaLorProgressData?.firstOrNull { it.chapterId == event.chapterId }
                            if (jaltaLor != null) {
                                // Completed scenes with sceneType 3 whose conversion yields a
                                // JaltaLorProgressDataDb are kept. Conversions that return null or
                                // another type are dropped. The list is not narrowed to this
                                // chapter before it is passed on.
                                val jaltaLorProgress = progress.completedScenes
                                    .filter { it.data.sceneType == 3 }
                                    .mapNotNull { it.toProgressDb(developerAnalyticsRepository) as? JaltaLorProgressDataDb }
                                // Saves a one-element list holding only this chapter's result.
                                progressDatabaseRepository.saveJaltaLorResults(listOf(jaltaLor.toJaltaLorDb(jaltaLorProgress)))
                                val practiceProgress = progress.completedScenes.map { it.data.defaultData }
                                // Unlike loadSceneList, this rebuild is not gated on
                                // passingStatus, and it goes through saveMissingReplayTheories
                                // rather than saveReplayTheories.
                                progressDatabaseRepository.saveMissingReplayTheories(loadSceneContent(progress))
                                RemoteSuccessResult(DefaultSuccessResult.INSTANCE)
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

    /**
     * Completes an introduction scene and stores the server's pass count for it as
     * IntroProgressDataDb.
     */
    suspend fun handleIntroEvent(event: IntroSceneCompletion): Result {
        return when (val result = progressNetworkRepository.completeScene(event.toRequestBody())) {
            is RemoteErrorResult -> {
                result
            }
            is RemoteSuccessResult -> {
                // A missing introData is tracked directly through the analytics tracker, with the
                // scene id as a string. The incomplete-data error is then returned without storing
                // anything.
                val introData = (result.data as SceneCompletionResponse).introData ?: run {
                    developerAnalyticsRepository.analytics.trackEvent(
                        AnalyticsEvent.onCompletionMissingIntroDataForProgress,
                        AnalyticsParam.sceneId to event.sceneId.toString(),
                    )
                    return outcomeWrongDataOnError()
                }
                val introProgress = IntroProgressDataDb(
                    introData.numberOfPasses,
                    event.sceneId
                )
                progressDatabaseRepository.saveSceneProgress(introProgress)
                // The pass count in the result comes from the same introData that was checked and
                // stored above.
                RemoteSuccessResult(
                    CompletedIntroductionResult((result.data as SceneCompletionResponse).introData?.numberOfPasses ?: -1)
                )
            }
        }
    }

    /**
     * Completes a quiz-scene replay. The server's per-game results are converted, saved as the
     * scene's progress, and then folded into the chapter's quiz progress.
     */
    suspend fun handleRevisitEvent(event: QuizSceneCompletionData): Result {

        return when (val result = progressNetworkRepository.completeScene(event.toRequestBody())) {
            is RemoteErrorResult -> {
                result
            }
            is RemoteSuccessResult -> {
                val quizData = (result.data as SceneCompletionResponse).quizData ?: run {
                    developerAnalyticsRepository.analytics.trackEvent(
                        AnalyticsEvent.onCompletionMissingQuizDataForProgress,
                        AnalyticsParam.sceneId to event.sceneId.toString(),
                    )
                    return outcomeWrongDataOnError()
                }
                // Each server game keeps its id and correctness. clientAnswer is converted with
                // toUiModel only when present and otherwise stays null.
                val completedGames = quizData.completedGames.map {
                    QuizCompletedGamesDb(
                        gameId = it.gameId,
                        correct = it.correct,
                        clientAnswer = it.clientAnswer?.let { answer -> toUiModel(answer) }
                    )
                }
                // The converted games are copied into a mutable list for the database model.
                val quizProgress = QuizProgressDataDb(
                    sceneId = event.sceneId,
                    completedGames = completedGames.toMutableList(),
                )
                progressDatabaseRepository.saveSceneProgress(quizProgress)
                // Runs after saveSceneProgress with the same QuizProgressDataDb, together with the
                // server's passingStatus and the event's first and last flags.
                progressDatabaseRepository.updateQuizProgress(
                    event.chapterId,
                    quizData.passingStatus,
                    quizProgress,
                    event.isFirst,
                    event.isLast
                )
                RemoteSuccessResult(DefaultSuccessResult.INSTANCE)
            }
        }
    }

    /**
     * Entry point for all scene completions. Each handler's success is replaced by
     * DefaultSuccessResult, so coins, combo, experience and pass counts are dropped here; callers
     * that need them must call the specific handler. Errors pass through unchanged. The final-quiz
     * result is returned as is, because its success is already DefaultSuccessResult.
     */
    suspend fun onSceneEvent(event: CompletionIds): Result {
        return when (event) {
            is DialogueCompletion -> when (val result = handleDialogueEvent(event)) {
                is RemoteErrorResult -> result
                is RemoteSuccessResult -> RemoteSuccessResult(DefaultSuccessResult.INSTANCE)
            }
            is IntroSceneCompletion -> when (val result = handleIntroEvent(event)) {
                is RemoteErrorResult -> result
                is RemoteSuccessResult -> RemoteSuccessResult(DefaultSuccessResult.INSTANCE)
            }
            is PracticeCompletion -> when (val result = handlePracticeEvent(event)) {
                is RemoteErrorResult -> result
                is RemoteSuccessResult -> RemoteSuccessResult(DefaultSuccessResult.INSTANCE)
            }
            is QuizSceneCompletionData -> when (val result = handleRevisitEvent(event)) {
                is RemoteErrorResult -> result
                is RemoteSuccessResult -> RemoteSuccessResult(DefaultSuccessResult.INSTANCE)
            }
            is TheoryCompletion -> when (val result = handleTheoryEvent(event)) {
                is RemoteErrorResult -> result
                is RemoteSuccessResult -> RemoteSuccessResult(DefaultSuccessResult.INSTANCE)
            }
            is JaltaLorSceneCompletionData -> handleQuizEvent(event)
            // CompletionIds is an open interface, so the compiler needs this branch; no other
            // subtype exists.
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Builds replay-theory rows for theories linked to practice games the server reports as not
     * completed. Game content is searched in every stored scene of the adventure map, and every row
     * starts with isCompleted = false.
     */
    suspend fun loadSceneContent(sceneProgressNetworkModel: ProgressNetworkModel): List<ReplayTheoryEntity> {
        // Starts from every completed scene that has defaultData and keeps only games marked
        // incorrect. Scenes without defaultData, or with a null games list, contribute nothing.
        val notCompletedGames = sceneProgressNetworkModel.completedScenes
            .mapNotNull { it.data.defaultData }
            .flatMap { it.completedGames ?: emptyList() }
            .filter { !it.correct }

        // Null when the stored adventure map has no scenes. gameTheories is then null too, so no
        // theory ids are collected and the result is empty.
        val sceneContents = adventureDatabaseRepository.getAllScenes().ifEmpty { null }
            ?.map { it.sceneId }
            ?.map { sceneContentDatabaseRepository.getSceneContentById(it) }

        // Pairs of practice game id and the theory ids linked to that game
        val gameTheories = sceneContents?.map { it?.practice }?.flatMap { practices ->
            practices?.flatMap { practice ->
                var theoriesByGame: List<Pair<Int, List<Int>>> = practice.eruditeGamesData.map { game ->
                    game.id to game.linkedTheory.map { it.id }
                }
                // Each game type is prepended, so the finished list runs from remove-words games
                // down to erudite games last. Erudite games come from the initial value; the others
                // come from these reassignments.
                theoriesByGame = practice.millionaireGamesData.map { game ->
                    game.id to game.choices.flatMap { choice -> choice.linkedTheory.map { it.id } }
                } + theoriesByGame
                // For each match pair, right-side theory ids come before left-side ones.
                // Duplicates are kept here and removed later by the set.
                theoriesByGame = practice.dalleRioGamesData.map { game ->
                    game.id to game.linkedWordsValues.flatMap { match ->
                        val leftIds = match.left.linkedTheory.map { it.id }
                        val rightIds = match.right.linkedTheory.map { it.id }
                        rightIds + leftIds
                    }
                } + theoriesByGame
                theoriesByGame = practice.typeAnswerGamesData.map { game ->
                    game.id to game.answers.flatMap { answer -> answer.linkedTheory.map { it.id } }
                } + theoriesByGame
                theoriesByGame = practice.makeASentenceGamesData.map { game ->
                    game.id to game.choices.flatMap { choice -> choice.linkedTheory.map { it.id } }
                } + theoriesByGame
                theoriesByGame = practice.insertWordsGamesData.map { game ->
                    game.id to game.sentences.flatMap { sentence ->
                        sentence.clues.flatMap { clue -> clue.linkedTheory.map { it.id } }
                    }
                } + theoriesByGame
                // Sentences with null clues count as having no clues.
                theoriesByGame = practice.typeWordGamesData.map { game ->
                    game.id to game.sentences.flatMap { sentence ->
                        (sentence.clues ?: emptyList()).flatMap { clue -> clue.linkedTheory.map { it.id } }
                    }
                } + theoriesByGame
                // Insert-symbol and insert-number games both take their theories from their
                // mission items.
                theoriesByGame = practice.insertSymbolGamesData.map { game ->
                    game.id to game.mission.flatMap { item -> item.linkedTheory.map { it.id } }
                } + theoriesByGame
                theoriesByGame = practice.insertNumbersGamesData.map { game ->
                    game.id to game.mission.flatMap { item -> item.linkedTheory.map { it.id } }
                } + theoriesByGame
                theoriesByGame = practice.trueFalseGamesData.map { game ->
                    game.id to game.linkedTheory.map { it.id }
                } + theoriesByGame
                theoriesByGame = practice.removeWordsGamesData.map { game ->
                    game.id to game.choices.flatMap { choice -> choice.linkedTheory.map { it.id } }
                } + theoriesByGame
                // Each practice yields one pair per game across all the game types above. A null
                // practice list or null scene content yields no pairs.
                theoriesByGame
            } ?: emptyList()
        }

        // mutableSetOf keeps insertion order and drops repeated ids, so a theory linked to several
        // failed games produces a single row.
        val theoryIds = mutableSetOf<Int>()
        // For example, if game 7 failed and the content holds (7, [4, 9]) from a remove-words game
        // and (7, [2]) from an erudite game, only 4 and 9 are added.
        for (game in notCompletedGames) {
            // Only the first pair with a matching game id is used. Because of the prepend order, a
            // remove-words game wins over an erudite game with the same id. Game ids absent from the
            // content are skipped.
            gameTheories?.firstOrNull { it.first == game.gameId }?.let {
                theoryIds.addAll(it.second)
            }
        }

        // The scene list is read again here, and only DefaultSceneDb scenes take part, so a theory
        // found only in other scene kinds gets no row. A scene without stored content maps to an
        // empty list.
        val sceneTheories = adventureDatabaseRepository.getAllScenes()
            .filterIsInstance<DefaultSceneDb>()
            .map { scene ->
                scene.sceneId to (sceneContentDatabaseRepository.getSceneContentById(scene.sceneId)?.theory
                    // Topics (dialogue theories) and grammar (single-frame theories); card
                    // theories are stored as words and never listed here.
                    ?.filter { it.theoryType == TheoryTypeDb.DIALOG || it.theoryType == TheoryTypeDb.SINGLE_FRAME }
                    ?.map { it.theoryId }
                    ?: emptyList())
            }

        val theoryDb = ArrayList<ReplayTheoryEntity>()
        for (theoryId in theoryIds) {
            // Each theory is attached to the first scene whose list contains it. Ids found in no
            // scene are dropped, so the result can be shorter than theoryIds.
            sceneTheories.firstOrNull { theoryId in it.second }?.let {
                theoryDb.add(
                    ReplayTheoryEntity(
                        theoryId,
                        it.first,
                        false
                    )
                )
            }
        }
        // Row order follows the order in which failed games were first met.
        return theoryDb
    }


    /**
     * Replaces local progress with a full server snapshot. Returns the scene ids of all progress
     * rows read back from the local store.
     */
    suspend fun loadSceneList(): Result {
        when (val result = progressNetworkRepository.getProgress()) {
            is RemoteErrorResult -> {
                return result
            }
            is RemoteSuccessResult -> {
                val sceneProgressNetworkModel = result.data as ProgressNetworkModel
                // The store is cleared only after the snapshot has arrived, so a failed request
                // keeps the old data. Every write below goes into the emptied store.
                progressDatabaseRepository.clearAll()
                // Scenes whose conversion returns null are left out of the saved list.
                progressDatabaseRepository.saveSceneProgressList(
                    ArrayList(sceneProgressNetworkModel.completedScenes.mapNotNull { scene ->
                        scene.toProgressDb(developerAnalyticsRepository)?.let { AdventureProgressDb(it) }
                    })
                )
                // Builds one CompletedQuizDb per quiz chapter, holding the completed scenes whose
                // chapterId equals the quiz id and whose conversion is a QuizProgressDataDb. Each
                // scene is converted again here, separately from the list above.
                progressDatabaseRepository.saveQuizResults(
                    ArrayList(sceneProgressNetworkModel.quizProgressData.map { chapter ->
                        CompletedQuizDb(
                            chapter.quizId,
                            quizStatusOf(chapter.status),
                            chapter.passed,
                            sceneProgressNetworkModel.completedScenes
                                .filter { it.chapterId == chapter.quizId }
                                .map { it.toProgressDb(developerAnalyticsRepository) }
                                .filterIsInstance<QuizProgressDataDb>()
                        )
                    })
                )
                // Personal words and, below, scene configs are saved with one repository call per
                // item.
                for (word in sceneProgressNetworkModel.personalWords) {
                    progressDatabaseRepository.savePersonalWord(word.wordId)
                }
                for (config in sceneProgressNetworkModel.scenesConfig) {
                    // Each config becomes a SceneConfigEntity built from its sceneId, timer and
                    // gamesCount.
                    sceneConfigDatabaseRepository.saveSceneConfig(
                        SceneConfigEntity(config.sceneId, config.timer, config.gamesCount)
                    )
                }
                // When final-quiz data is present, every chapter's result is built from the same
                // full set of converted sceneType 3 scenes.
                sceneProgressNetworkModel.jaltaLorProgressData?.let { finalQuizzes ->
                    progressDatabaseRepository.saveJaltaLorResults(
                        finalQuizzes.map { jaltaLor ->
                            jaltaLor.toJaltaLorDb(
                                sceneProgressNetworkModel.completedScenes
                                    .filter { it.data.sceneType == 3 }
                                    .mapNotNull { it.toProgressDb(developerAnalyticsRepository) as? JaltaLorProgressDataDb }
                            )
                        }
                    )
                }
                // Replay theories are rebuilt only when the first final-quiz entry has
                // passingStatus above 0. A null or empty list counts as 0 and skips the rebuild;
                // for example, passingStatus 1 triggers it and 0 does not.
                if ((sceneProgressNetworkModel.jaltaLorProgressData?.firstOrNull()?.passingStatus ?: 0) > 0) {
                    progressDatabaseRepository.saveReplayTheories(loadSceneContent(sceneProgressNetworkModel))
                }
                // Reading back after the writes makes the returned ids reflect what the store now
                // holds, rather than the raw snapshot.
                return RemoteSuccessResult(
                    progressDatabaseRepository.getAllSceneProgress().map { it.sceneId }
                )
            }
        }
    }

    /**
     * Mirror of refreshProgress: the word is removed on the server first, and locally only after
     * the server succeeds.
     */
    suspend fun removePersonalWord(wordId: Int): Result {

        when (val result = progressNetworkRepository.removeWord(wordId)) {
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

/** Success with nothing to carry; the caller reloads what it shows from the local store. */
private fun outcomeRefresh(): Result = Outcomes.success()

/** The server's success lacked the data this scene kind needs: reported as incomplete remote data. */
private fun outcomeWrongDataOnError(): Result = RemoteErrorResult(IncompleteRemoteDataError())
