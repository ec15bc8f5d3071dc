/*
 * Builds the adventure tree of seasons, episodes, chapters and scenes from the rows of
 * AdventureDatabaseRepository and answers lookups on it for AdventureStateService. resetProgress
 * drives the work: loadSeasons fetches flat lists, groups them by matching ids, maps each row to a
 * domain object whose state flow starts in a locked or initial value, and sorts every level by its
 * order field. selectNextEpisode, selectNextChapter, selectNextScene and resetState then unlock,
 * in that chain, the first season, its first episode, that episode's first default chapter and
 * that chapter's first scene. Only then is the list published to seasonsFlow, which every lookup
 * reads. Before the first reset, the lookups see an empty list and return null or empty results.
 */
package app.adventure2

import app.chapter.db.DefaultChapterModelDb
import app.chapter.db.IntroductionChapterModelDb
import app.chapter.db.QuizChapterModelDb
import app.catalog.DefaultChapter
import app.catalog.IntroductionChapter
import app.catalog.Item
import app.catalog.QuizChapter
import app.catalog.ChapterImageTransform
import app.catalog.DefaultChapterTransform
import app.catalog.IntroductionChapterTransform
import app.catalog.QuizChapterTransform
import app.data.loader.AdventureDatabaseRepository
import app.progress.model.QuizProgressDataDb
import app.progress3.ProgressRepository
import app.quiz4.JaltaLor
import app.sampling.toFloatPoint
import app.scene.DefaultScene
import app.scene.JaltaLorScene
import app.scene.IntroductionScene
import app.scene.QuizScene
import app.scene.SceneContentItem
import app.scene.DefaultSceneTransform
import app.scene.IntroductionSceneTransform
import app.scene.QuizSceneTransform
import app.scene.state2.ActivatableState
import app.scene.state2.ActiveQuizState
import app.scene.state2.ActiveSceneState
import app.scene.state2.ActiveSceneStatus
import app.scene.state2.ActiveState
import app.scene.state2.ActiveState2
import app.scene.state2.DefaultSceneProgress
import app.scene.state2.DialogueResult
import app.scene.state2.IdleStatus
import app.scene.state2.InProgress
import app.scene.state2.JaltaLorSceneProgress
import app.scene.state2.JaltaLorSceneStatusProvider
import app.scene.state2.Locked
import app.scene.state2.LockedJaltaLorState
import app.scene.state2.LockedQuizState
import app.scene.state2.LockedSceneOutcome
import app.scene.state2.LockedSceneState
import app.scene.state2.LockedState
import app.scene.state2.LockedState2
import app.scene.state2.PassableState
import app.scene.state2.PassedSceneOutcome
import app.scene.state2.PendingSceneStatus
import app.scene.state2.QuizSceneProgress
import app.scene.state2.SceneAvailability
import app.scene.state2.SceneConstants
import app.scene.state2.SceneOutcome
import app.scene.state2.SceneResultProvider
import app.scene.state2.StateFlowValue
import app.season.model.Season
import app.shared.ui.toDomainTask
import database.scene.DefaultSceneDb
import database.scene.IntroductionSceneDb
import database.scene.QuizSceneDb
import episode.Episode
import episode.EpisodeTransform
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Central source of truth for the adventure structure.
 * Loads season content from the backing repository and exposes it through a state flow.
 */
class AdventureRepository(
    dispatcher: CoroutineDispatcher,
    val progressStore: ProgressRepository,
    private val fetcher: AdventureDatabaseRepository,
) : AdventureStateService {

    val scope = CoroutineScope(dispatcher)
    /**
     * Published season tree, ordered by Season.order. It is empty until resetProgress first
     * completes, and each reset replaces it whole rather than editing it in place.
     */
    val seasonsFlow = MutableStateFlow<List<Season>>(emptyList())
    val seasonMap = mutableMapOf<Int, Any>()
    val episodeMap = mutableMapOf<Int, IntroductionSceneLink>()
    val chapterMap = mutableMapOf<Int, DefaultSceneLink>()
    val sceneMap = mutableMapOf<Int, QuizSceneLink>()
    val choiceMap = mutableMapOf<Int, QuizChapterLink>()
    val questMap = mutableMapOf<Int, JaltaLorSceneLink>()
    var seasonKeys: Set<Int> = emptySet()
    var episodeKeys: Set<Int> = emptySet()
    var sceneKeys: Set<Int> = emptySet()


    fun mapSceneList(rawScenes: QuizProgressDataDb?): QuizSceneProgress {
        return QuizSceneProgress(rawScenes?.completedGames?.map { it.toDomainTask() } ?: listOf())
    }

    // Makes the given scene accessible, keeping its state if it already is.
    fun resetState(scene: SceneContentItem) {
        when (scene) {
            is DefaultScene -> {
                // The update lambda returns the unchanged state when the scene is already past
                // LockedState2, so repeating this call keeps earlier progress. A locked scene
                // starts with all three progress flags false.
                scene.sceneCompletion.update {
                    if (!it.isAccessible()) {
                        ActiveSceneState(DefaultSceneProgress(false, false, false))
                    } else {
                        it
                    }
                }
            }

            is IntroductionScene -> {
                // Introduction scenes get no accessibility check here. The state is set to
                // SceneConstants.DEFAULT whatever it was, which is also the value loadSeasons
                // gives them.
                scene.sceneCompletion.update { SceneConstants.DEFAULT }
            }

            is QuizScene -> {
                // A LockedQuizState becomes an active quiz with no completed tasks. Any other
                // state, including one that carries earlier progress, is left as it is.
                scene.sceneCompletion.update {
                    if (!it.isAccessible()) {
                        ActiveQuizState(
                            QuizSceneProgress(listOf()),
                        )
                    } else {
                        it
                    }
                }
            }

            is JaltaLorScene -> {
                // This branch toggles the state. A LockedJaltaLorState becomes ActiveState2
                // carrying the progress read from the locked state, and any other state is set to
                // a fresh LockedJaltaLorState, so two calls in a row return the scene to locked.
                scene.sceneCompletion.update { lastState ->
                    if (lastState.isLocked()) ActiveState2(lastState.getSceneProgress()) else LockedJaltaLorState()
                }
            }
        }
    }

    /**
     * Opens a season and walks down into its earliest episode. The season state moves to
     * ActiveState only when it is still LockedState.
     */
    fun selectNextEpisode(season: Season) {
        season.completionStatus.update { if (!it.isAccessible()) ActiveState.INSTANCE else it }
        // The lowest sortOrder wins, not the list position. A season with no episodes stops here
        // with only its own state opened.
        season.episodes.minByOrNull { it.sortOrder }?.let {
            selectNextChapter(it)
        }
    }

    /**
     * Opens one chapter according to its family, then passes the chapter's lowest-order scene to
     * resetState. A chapter with no scenes is opened but no scene is touched.
     */
    fun selectNextScene(chapter: Item) {
        val currentChapter = chapter
        when (currentChapter) {
            is DefaultChapter -> {
                // For default and quiz chapters, accessible means ActivatableState.isActive(), so
                // a chapter that already reports active keeps its state. Here an inactive one
                // becomes ActiveSceneStatus.
                currentChapter.chapterCompletionStatus.update {
                    if (!it.isAccessible()) ActiveSceneStatus.INSTANCE else it
                }
                val scene = currentChapter.scenes.minByOrNull { it.order }
                if (scene != null) resetState(scene)
            }

            is IntroductionChapter -> {
                // An introduction chapter is always set to IdleStatus, the same value it is built
                // with, without checking its current state.
                currentChapter.chapterCompletionStatus.update { IdleStatus.INSTANCE }
                val scene = currentChapter.scenes.minByOrNull { it.order }
                if (scene != null) resetState(scene)
            }

            is QuizChapter -> {
                currentChapter.chapterCompletionStatus.update {
                    // The new InProgress takes the passed flag from the old state. The flag is
                    // true only when that state is a PassableState reporting isPassed, so, for
                    // example, a state that is not a PassableState gives InProgress(false).
                    if (!it.isAccessible()) InProgress(it.getChapterProgress()) else it
                }
                val scene = currentChapter.scenes.minByOrNull { it.order }
                if (scene != null) resetState(scene)
            }
        }

    }

    /**
     * Opens an episode and continues into its first chapter. The episode moves from
     * LockedSceneOutcome to PassedSceneOutcome, and any other outcome is kept.
     */
    fun selectNextChapter(episode: Episode) {
        val currentEpisode = episode
        currentEpisode.completionStatus.update { if (!it.isAccessible()) PassedSceneOutcome.INSTANCE else it }
        // Only DefaultChapter entries are candidates, so the lowest-order default chapter is
        // opened even when an introduction or quiz chapter has a lower order. An episode without
        // default chapters stops after its own state.
        currentEpisode.chapters.filterIsInstance<DefaultChapter>().minByOrNull { it.order }
            ?.let { selectNextScene(it) }
    }


    /**
     * All five lists are fetched before building, so each call reads the repository in full and
     * returns new objects with fresh state flows. Nothing from an earlier tree is reused.
     */
    private suspend fun loadSeasons(): List<Season> {
        val scenes = fetcher.getChapters()
        val chapters = fetcher.getSeasons()
        val episodes = fetcher.getEpisodes()
        val seasonModels = fetcher.getSeasonModels()
        val finalQuizzes = fetcher.getFinalQuizzes()

        // Groups the flat lists into nested maps by comparing ids: an episode joins a season with
        // the same seasonId, a chapter joins an episode when chapter.weight equals episodeId, and
        // a scene joins a chapter when scene.chapterId equals chapter.startIndex. For example, a
        // chapter with weight 7 lands under the episode whose episodeId is 7. Rows that match no
        // parent are dropped, and associateWith keeps one entry per equal key.
        val mapped = seasonModels.associateWith { season ->
            episodes.filter { it.seasonId == season.seasonId }.associateWith { episode ->
                chapters.filter { it.weight == episode.episodeId }.associateWith { chapter ->
                    scenes.filter { it.chapterId == chapter.startIndex }
                }
            }
        }

        // Maps each group to domain objects. Each level is sorted by its order field before it is
        // stored, so the first element of a list is the earliest one.
        val seasons = mapped.map { season ->
            val seasonEpisodes = season.value.map { episode ->
                val episodeChapters = episode.value.map { chapter ->
                    when (val mode = chapter.key) {
                        is DefaultChapterModelDb -> {
                            // Only DefaultSceneDb rows are kept under a default chapter, and scene
                            // rows of another kind that matched this chapter's id are skipped. The
                            // other two chapter families filter by kind in the same way.
                            val chapterScenes =
                                chapter.value.filterIsInstance<DefaultSceneDb>().map { scene ->
                                    DefaultScene(
                                        sceneId = scene.sceneId,
                                        seasonId = scene.seasonId,
                                        episodeId = scene.episodeId,
                                        chapterId = scene.chapterId,
                                        order = scene.order,
                                        chapterOrder = scene.chapterOrder,
                                        sceneCompletion = MutableStateFlow<StateFlowValue>(LockedState2()),
                                        sceneContent = null,
                                        sceneTransform = DefaultSceneTransform(
                                            position = scene.sceneTransform.scenePosition.toFloatPoint()
                                        ),
                                        orderInEpisode = scene.orderInEpisode,
                                        sceneTitle = scene.defaultSceneTittle
                                    )
                                }.sortedBy { it.order }

                            // A chapter without a stored transform gets a null chapterTransform.
                            // Otherwise the position is converted with toFloatPoint and the
                            // rotation is copied as degrees.
                            val episodeTransform = mode.chapterTransform?.let {
                                DefaultChapterTransform(
                                    chapterImageTransform = ChapterImageTransform(
                                        position = it.chapterImageTransform.position.toFloatPoint(),
                                        rotationDegrees = it.chapterImageTransform.rotation
                                    )
                                )
                            }
                            DefaultChapter(
                                chapterId = mode.chapterId,
                                seasonId = mode.seasonId,
                                episodeId = mode.episodeId,
                                order = mode.order,
                                description = mode.description,
                                chapterCompletionStatus = MutableStateFlow<ActivatableState>(PendingSceneStatus.INSTANCE),
                                chapterTransform = episodeTransform,
                                scenes = chapterScenes,
                                iconImagePath = mode.chapterImage?.filePath,
                                iconUrl = mode.chapterImage?.fileUrl,
                                chapterDescription = mode.brief
                            )
                        }

                        is IntroductionChapterModelDb -> {
                            val chapterScenes =
                                chapter.value.filterIsInstance<IntroductionSceneDb>().map { scene ->
                                    IntroductionScene(
                                        sceneId = scene.sceneId,
                                        seasonId = scene.seasonId,
                                        episodeId = scene.episodeId,
                                        chapterId = scene.chapterId,
                                        order = scene.order,
                                        chapterOrder = scene.chapterOrder,
                                        sceneCompletion = MutableStateFlow<SceneConstants>(SceneConstants.DEFAULT),
                                        sceneContent = null,
                                        sceneTransform = IntroductionSceneTransform(
                                            position = scene.sceneTransform.scenePosition.toFloatPoint()
                                        ),
                                        orderInEpisode = scene.orderInEpisode
                                    )
                                }.sortedBy { it.order }

                            val episodeTransform = mode.chapterTransform?.let {
                                IntroductionChapterTransform(
                                    chapterImageTransform = ChapterImageTransform(
                                        position = it.chapterImageTransform.position.toFloatPoint(),
                                        rotationDegrees = it.chapterImageTransform.rotation
                                    )
                                )
                            }
                            IntroductionChapter(
                                chapterId = mode.chapterId,
                                seasonId = mode.seasonId,
                                episodeId = mode.episodeId,
                                order = mode.order,
                                description = mode.description,
                                chapterCompletionStatus = MutableStateFlow<ActivatableState>(IdleStatus.INSTANCE),
                                chapterTransform = episodeTransform,
                                scenes = chapterScenes,
                                iconImagePath = mode.chapterImage?.filePath,
                                iconUrl = mode.chapterImage?.fileUrl
                            )
                        }

                        is QuizChapterModelDb -> {
                            // Quiz scenes take their chapterOrder from the row's episodeOrder,
                            // whereas the default and introduction scenes read chapterOrder.
                            val chapterScenes =
                                chapter.value.filterIsInstance<QuizSceneDb>().map { scene ->
                                    QuizScene(
                                        sceneId = scene.sceneId,
                                        seasonId = scene.seasonId,
                                        episodeId = scene.episodeId,
                                        chapterId = scene.chapterId,
                                        order = scene.order,
                                        chapterOrder = scene.episodeOrder,
                                        sceneCompletion = MutableStateFlow<SceneResultProvider>(LockedQuizState()),
                                        sceneContent = null,
                                        sceneTransform = QuizSceneTransform(
                                            position = scene.sceneTransform.scenePosition.toFloatPoint()
                                        ),
                                        orderInEpisode = scene.orderInEpisode,
                                        isLastInChapter = scene.isLastInChapter,
                                        isFirstInChapter = scene.isFirstInChapter,
                                        sceneTitle = scene.sceneTitle,
                                        imageDirectoryPath = scene.sceneMediaFile?.filePath
                                    )
                                }.sortedBy { it.order }

                            // Quiz chapters keep only the quiz position from the stored transform,
                            // with no image rotation.
                            val episodeTransform = mode.chapterTransform?.let {
                                QuizChapterTransform(quizItemPosition = it.quizPosition.toFloatPoint())
                            }
                            // Quiz chapters carry no icon or brief, and they start as Locked()
                            // rather than the pending or idle value used by the other families.
                            QuizChapter(
                                chapterId = mode.chapterId,
                                seasonId = mode.seasonId,
                                episodeId = mode.episodeId,
                                order = mode.order,
                                description = mode.description,
                                chapterCompletionStatus = MutableStateFlow<ActivatableState>(Locked()),
                                chapterTransform = episodeTransform,
                                scenes = chapterScenes
                            )
                        }
                    }
                }.sortedBy { it.order }

                // Episodes start at LockedSceneOutcome; only selectNextChapter moves the first one
                // on.
                Episode(
                    episodeId = episode.key.episodeId,
                    description = episode.key.description,
                    sortOrder = episode.key.order,
                    seasonId = episode.key.seasonId,
                    backgroundFilePath = episode.key.backgroundImage?.filePath,
                    completionStatus = MutableStateFlow<SceneOutcome>(LockedSceneOutcome.INSTANCE),
                    transform = EpisodeTransform(
                        episode.key.episodeTransformDb.episodePath
                    ),
                    chapters = episodeChapters
                )
            }.sortedBy { it.sortOrder }

            // Only the first final quiz with a matching seasonId is used. A season with none gets
            // a null jaltaLor.
            val quiz = finalQuizzes.find { it.seasonId == season.key.seasonId }?.let { quiz ->
                JaltaLor(
                    id = quiz.id,
                    seasonId = quiz.seasonId,
                    scenes = quiz.scenes.map { scene ->
                        JaltaLorScene(
                            sceneId = scene.id,
                            order = scene.order,
                            chapterId = scene.jaltaLorId,
                            seasonId = scene.seasonId,
                            sceneCompletion = MutableStateFlow<JaltaLorSceneStatusProvider>(LockedJaltaLorState()),
                            sceneContent = null,
                            sceneTitle = scene.title,
                            imageDirectoryPath = scene.icon.fileUrl
                        )
                    },
                    completionStatus = MutableStateFlow<DialogueResult>(LockedSceneState())
                )
            }

            // A season without a description gets an empty string. Its state starts at
            // LockedState, and its jaltaLor may be null.
            Season(
                id = season.key.seasonId,
                order = season.key.order,
                description = season.key.description ?: "",
                completionStatus = MutableStateFlow<SceneAvailability>(LockedState.INSTANCE),
                jaltaLor = quiz,
                episodes = seasonEpisodes,
            )
        }
        // Seasons are ordered by order, so currentSeason and resetProgress both treat the lowest
        // order as the first season.
        return seasons.sortedBy { it.order }
    }

    /**
     * Looks only inside the episode that findActiveEpisode returns and gives its first chapter
     * whose schedule value reports isPassed. It returns null when there is no such episode or
     * chapter.
     */
    override fun findActiveScene(): Item? =
        findActiveEpisode()?.chapters?.find { it.schedule.value.isPassed() }

    /**
     * Searches only the current season, in sortOrder, for the first episode whose completionStatus
     * reports isPassed.
     */
    override fun findActiveEpisode(): Episode? =
        currentSeason()?.episodes?.find { it.completionStatus.value.isPassed() }

    /**
     * The first season of the sorted list, which has the lowest order; null while nothing is
     * published.
     */
    override fun currentSeason(): Season? =
        getSeasons().firstOrNull()

    /**
     * Returns the final quiz of the season with this id. It is null both when no season matches
     * and when that season has no jaltaLor.
     */
    override fun findSeasonDetail(id: Int): JaltaLor? =
        getSeasons().find { it.id == id }?.jaltaLor

    override fun getSeasons(): List<Season> = seasonsFlow.value

    /**
     * Builds a new flat list on each call. Within each season the jaltaLor scenes come first,
     * followed by every chapter's children in episode order, then chapter order. For example, a
     * season with 2 final quiz scenes and one episode whose chapters have 3 and 1 children yields
     * 6 items in that order.
     */
    override fun flattenScenes(): ArrayList<SceneContentItem> {
        val seasonList = arrayListOf<SceneContentItem>()
        getSeasons().forEach { season ->
            val interactives = arrayListOf<SceneContentItem>()
            season.episodes.forEach { episode ->
                val quests = arrayListOf<SceneContentItem>()
                episode.chapters.forEach { chapter ->
                    quests.addAll(chapter.children)
                }
                interactives.addAll(quests)
            }
            val jaltaLorScenes = season.jaltaLor?.scenes ?: listOf()
            seasonList.addAll(jaltaLorScenes + interactives)
        }
        return seasonList
    }

    /**
     * Walks every chapter of every season, keeps only quiz chapters and returns the first whose
     * chapterId matches. Chapters of other families with the same id are never returned.
     */
    override fun findQuizById(id: Int): QuizChapter? {
        return getSeasons()
            .flatMap { it.episodes }
            .flatMap { it.chapters }.filterIsInstance<QuizChapter>()
            .find { it.chapterId == id }

    }

    /**
     * Rebuilds the flattened list on each call and returns the first contentId match. With
     * duplicate ids, a season's final quiz scenes win over its chapter scenes, and earlier seasons
     * win over later ones.
     */
    override fun findSceneById(id: Int): SceneContentItem? =
        flattenScenes().find { it.contentId == id }


    // Reloads all seasons, opens the path into the first one and publishes the result.
    override suspend fun resetProgress() {
        // Everything is reloaded, so the progress held in the old tree's state flows is not
        // carried over and the new tree starts from its initial states.
        val seasons = loadSeasons()
        seasons.firstOrNull()?.let { season ->
            selectNextEpisode(season)
        }
        // Publishing last means collectors of seasonsFlow first see the tree with the first path
        // already opened. An empty load publishes an empty list.
        seasonsFlow.value = seasons
    }

}

// The state checks the tree walk above uses, one per state family. A state is accessible once it
// has left its locked value.
private fun StateFlowValue.isAccessible(): Boolean = this !is LockedState2

/**
 * A quiz scene counts as accessible in any state other than LockedQuizState.
 */
private fun SceneResultProvider.isAccessible(): Boolean = this !is LockedQuizState

/**
 * A season is accessible in any state other than LockedState.
 */
private fun SceneAvailability.isAccessible(): Boolean = this !is LockedState

/**
 * An episode is accessible in any outcome other than LockedSceneOutcome.
 */
private fun SceneOutcome.isAccessible(): Boolean = this !is LockedSceneOutcome

/**
 * Chapter states use no type check; accessibility depends only on what isActive() reports for
 * PendingSceneStatus, IdleStatus, Locked or any other value.
 */
private fun ActivatableState.isAccessible(): Boolean = isActive()

/**
 * resetState uses this check to choose between unlocking a final quiz scene and relocking it.
 */
private fun JaltaLorSceneStatusProvider.isLocked(): Boolean = this is LockedJaltaLorState

/**
 * Reads the progress that the state carries, which resetState hands to ActiveState2 when it
 * unlocks a locked final quiz scene.
 */
private fun JaltaLorSceneStatusProvider.getSceneProgress(): JaltaLorSceneProgress = sceneProgress

// A quiz chapter's progress is whether it was passed; a chapter of another family holds none.
private fun ActivatableState.getChapterProgress(): Boolean = (this as? PassableState)?.isPassed() ?: false

// The chapter the player is on: an opened default chapter, or a quiz chapter in progress.
private fun ActivatableState.isPassed(): Boolean = this is ActiveSceneStatus || this is InProgress
