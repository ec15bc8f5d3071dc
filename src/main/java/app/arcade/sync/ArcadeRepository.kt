/*
 * Fetches arcade game content for each game type from the network, stores it as JSON in a local
 * database entity and passes each outcome to observers through one shared flow per type.
 * collectFlowFor has to run for a type before observeGames can find its flow;
 * SubscriptionCollector reads that flow from flowsByGameType. Socket updates separately set the
 * attempt count and the timers held in state flows. CounterDecrementLoop counts the next-attempt
 * timer down between those updates.
 */
package app.arcade.sync

import app.analytics.AnalyticsReporter
import app.arcade.data.ArcadeEntityLookup
import game.GameType as ArcadeGameType
import app.arcade.network.ArcadeNetworkRepository
import app.holder.ServiceHolder
import app.db.replay.ArcadeDataDb
import app.db.replay.ArcadeDialogueFrameDataDb
import app.db.replay.ArcadeGameDataDb
import app.db.replay.ArcadeGameResultDialogueFrames
import app.db.replay.ArcadeReplayCharacter
import app.dialogue3.DialogueDefaultFrameDataDb
import app.di.IODispatcher
import app.icon.FileDownloader
import app.lambda2.Results
import util.ProgressIndicator
import app.preferences2.AppSharedPreferencesRepository
import app.ui2.PrefsWriterFunction
import app.content.versions.ContentVersionProvider
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import app.result.UnknownError
import app.serialization.provideJson
import app.energy4.EnergyFlowProvider
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker
import app.ui.util.UiHelpers
import app.ui.util.LessonMappers
import arcade.ArcadeDataNetwork
import com.prinolix.ed.database.arcade.model.ArcadeEntity
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * As a singleton, its counters and its map of flows are shared by every class that injects it.
 */
@Singleton
class ArcadeRepository @Inject constructor(
    @IODispatcher ioDispatcher: CoroutineDispatcher,
    val arcadeNetworkRepository: ArcadeNetworkRepository,
    private val arcadeDatabaseRepository: ArcadeEntityLookup,
    private val developerAnalyticsRepository: AnalyticsReporter,
    private val arcadeSharedPreferencesRepository: ServiceHolder,
    private val remoteConfigRepository: ContentVersionProvider,
    private val appSharedPreferencesRepository: AppSharedPreferencesRepository,
    private val analyticsApiRepository: FileDownloader,
    private val socketsNetworkRepository: EnergyFlowProvider,
) {
    /**
     * Attempts left: set from socket updates, and lowered by one in onFindWordsCompletedLocally.
     */
    val pendingRequests = MutableStateFlow(0)
    /**
     * Seconds until the next attempt: CounterDecrementLoop lowers it once a second, and each
     * socket update that carries a timer overwrites it.
     */
    val remainingPolls = MutableStateFlow(0)
    /**
     * Time to pass a board, set only from socket updates.
     */
    val timeToPass = MutableStateFlow(0)
    private val activeSubscribers = MutableStateFlow(0)
    /**
     * Runs the socket collection, the countdown and every network load on the IO dispatcher;
     * nothing in this class cancels it.
     */
    private val scope = CoroutineScope(ioDispatcher)

    /** Keeps track of the active flows. */
    val flowsByGameType = ConcurrentHashMap<ArcadeGameType, MutableSharedFlow<Result>>()

    /** Initializes repository. */
    init {
        // Runs for as long as the energy flow keeps emitting and the scope is alive.
        scope.launch {
            // The arcade part of each socket update gives the attempts left, the seconds until the
            // next one and the time to pass a board; updates without it change nothing.
            socketsNetworkRepository.getEnergyFlow().collect { update ->
                update?.arcade?.let { arcade ->
                    arcade.attemptsCount?.let { pendingRequests.value = it }
                    // Overwriting the timer brings the local countdown back in line with the
                    // server: a local 12 becomes 30 if the update says 30.
                    arcade.timer?.let { remainingPolls.value = it }
                    arcade.timeToPass?.let { timeToPass.value = it }
                }
            }
        }
        // Counts the seconds until the next attempt down between socket updates.
        scope.launch { CounterDecrementLoop(this@ArcadeRepository).invoke() }
    }

    /**
     * Saves the data received from the network.
     *
     * @param result the [Result] result received from network.
     * @param gameType the [ArcadeGameType] type to which we have subscribed to the flow.
     */
    private suspend fun storeArcadeData(result: Result, gameType: ArcadeGameType): Result {
        // Maps the network result to the result that observers of the game type receive.
        return when (result) {
            is RemoteSuccessResult -> {
                // A success carrying any other type throws ClassCastException here; the catch in
                // collectFlowFor turns that into an error result.
                val data = result.data as ArcadeDataNetwork
                // Background files are downloaded before the entity is stored, so a failed
                // download stops the save.
                reportGameSession(data)
                with (data) {
                    val replayCharacter = data.gameData.replayCharacter?.let {
                        with (it) {
                            ArcadeReplayCharacter(
                                id,
                                position,
                                emotionId,
                            )
                        }
                    }

                    // The game type is chosen from the number in the payload, not from the
                    // gameType parameter: 0 reads typeFastData, and any other value, such as 1 or
                    // 7, reads findWordsData. If the chosen list is absent, gameData is stored as
                    // null.
                    val gameDataList =
                        when (if (this.gameType == 0) ArcadeGameType.TYPE_FAST else ArcadeGameType.FIND_WORDS) {
                            ArcadeGameType.TYPE_FAST -> data.gameData.typeFastData?.data?.map {
                                with(it) {
                                    ArcadeGameDataDb(
                                        id = id,
                                        tittle = tittle,
                                        words = words,
                                    )
                                }
                            }
                            ArcadeGameType.FIND_WORDS -> data.gameData.findWordsData?.data?.map {
                                with(it) {
                                    ArcadeGameDataDb(
                                        id = id,
                                        tittle = tittle,
                                        words = words,
                                    )
                                }
                            }
                        }
                    val arcadeData =
                        ArcadeDataDb(
                            gameType = this.gameType,
                            splashBackground = this.splashBackground?.let { ProgressIndicator.toDbValue(it) },
                            defaultBackground = this.defaultBackground?.let { ProgressIndicator.toDbValue(it) },
                            introduction = this.introduction?.let { LessonMappers.mapSection(it) },
                            notification = ArcadeDialogueFrameDataDb(
                                defaultFrame = this.notification?.defaultNotification?.let { LessonMappers.mapSection(it) },
                                tutorialFrame = this.notification?.tutorialNotification?.let { LessonMappers.mapSection(it) },
                            ),
                            gameEnd = this.gameEnd?.let { LessonMappers.mapSection(it) },
                            gameResult = ArcadeGameResultDialogueFrames(
                                defaultFrame = this.gameResult?.defaultGameResult?.map { LessonMappers.mapSection(it) },
                                tutorialFrame = this.gameResult?.tutorialGameResult?.map { LessonMappers.mapSection(it) },
                            ),
                            gameData = gameDataList,
                            replayCharacter = replayCharacter,
                        )
                    // The whole mapped structure is kept as one JSON string, so the database
                    // entity needs no column per field.
                    val serializedData =
                        provideJson().encodeToString(ArcadeDataDb.serializer(), arcadeData)
                    // The entity is keyed by the numeric game type from the payload.
                    val entity = ArcadeEntity(this.gameType, serializedData)

                    arcadeDatabaseRepository.dao.insert(entity)
                    // Runs only after the insert succeeds; it writes the version from
                    // remoteConfigRepository into the arcade preferences.
                    arcadeSharedPreferencesRepository.service.editPreferences { PrefsWriterFunction(remoteConfigRepository.typeFastVersion(), 20).writeTo(it) }
                }
                // Observers get an empty success; the content itself is read back from the
                // database, not from this result.
                Results.emptySuccess()
            }
            is RemoteErrorResult -> {
                // The original error is not passed on: the type is logged and a new UnknownError
                // result is returned.
                val type: String = gameType.toString()
                AnalyticsTracker.trackEvent(
                    AnalyticsEvent.onTypeFastEmptyNetworkData,
                    AnalyticsParam.arcadeType to type,
                )
                RemoteErrorResult(UnknownError())
            }
        }
    }

    /**
     * Downloads the default and splash backgrounds into the cache, naming each file from its URL.
     * When a background is missing, fileVersion.toString() gives the text null as its identity.
     */
    private suspend fun reportGameSession(data: ArcadeDataNetwork) {
        with(data) {
            analyticsApiRepository.downloadFile(
                fileUrl = this.defaultBackground?.fileUrl.orEmpty(),
                fileName = UiHelpers.buildCacheFileName(this.defaultBackground?.fileUrl.orEmpty()),
                fileExtension = "",
                fileIdentity = this.defaultBackground?.fileVersion.toString(),
            )
            analyticsApiRepository.downloadFile(
                fileUrl = this.splashBackground?.fileUrl.orEmpty(),
                fileName = UiHelpers.buildCacheFileName(this.splashBackground?.fileUrl.orEmpty()),
                fileExtension = "",
                fileIdentity = this.splashBackground?.fileVersion.toString(),
            )
        }
    }

    /**
     * Loads the data of the game type from the network into a shared flow, unless one is
     * already registered.
     *
     * @param gameType the [ArcadeGameType] type to which we have subscribed to the flow.
     */
    fun collectFlowFor(gameType: ArcadeGameType) {
        // Registers at most one flow per type, so a second call for a registered type starts no
        // new request.
        if (!flowsByGameType.containsKey(gameType)) {
            // With no replay, only collectors that are already subscribed get the emitted result.
            val sharedFlow = MutableSharedFlow<Result>()
            val flow = flow {
                // Falls back to English when no app language is stored.
                val locale = appSharedPreferencesRepository.appLanguage ?: "en"
                val result = arcadeNetworkRepository.getTypeFastData(
                    arcadeType = gameType.id.toString(),
                    appLanguage = locale,
                )
                // Exactly one result is emitted per load: the outcome of storing the response.
                emit(storeArcadeData(result, gameType))
            }.onEach {
                sharedFlow.emit(it)
            }.catch {
                // An exception from the request or the save becomes an error result for
                // subscribers instead of ending the scope's coroutine.
                flowsByGameType[gameType]?.emit(RemoteErrorResult(UnknownError()))
            }
            flow.launchIn(scope)
            // The shared flow is stored in the map after launchIn is called.
            flowsByGameType[gameType] = sharedFlow
        }
    }

    /**
     * A find-words game ended with no session to report it to: its attempt is taken from the
     * local count.
     */
    fun onFindWordsCompletedLocally(completed: Boolean) {
        // The count never goes below zero: 3 becomes 2, and 0 stays 0.
        pendingRequests.value = (pendingRequests.value - 1).coerceAtLeast(0)
    }

    /**
     * Emits the results of the flow registered for the game type; with none registered, one empty
     * success (see [SubscriptionCollector]).
     */
    fun observeGames(gameType: ArcadeGameType): Flow<Result> =
        flow { SubscriptionCollector(this, this@ArcadeRepository, gameType).invoke() }
}
