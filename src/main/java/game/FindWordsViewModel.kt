/*
 * Runs the find-words game as a chain of frames: screenState holds the current frame, each frame
 * sends GameEvent values into the shared events flow, and the collector started in init routes
 * each finished frame to onFrameCompleted. onFrameCompleted picks the next frame by type: the
 * intro leads to the board, the board to the result dialogue, and the dialogue to
 * checkAttemptsAndStart or loadBoardOrFinish. When isTutorialCompleted returns false, init opens
 * the board directly; otherwise it shows the intro frame. The flags isReplayRequested,
 * isProcessing and isLoading, and the shown character, are shared with the extension coroutines in
 * this package.
 */
package game

import androidx.compose.runtime.mutableStateOf
import app.motion2.StateHolder
import app.findwords.FindWordsTutorialState
import app.findwords.TutorialEventSender
import app.media.player.PlayerState
import app.provider.BehaviourFlowProvider
import alert.AppForegroundService
import triples.DependencyTriple
import app.character.ArcadeCounterProvider
import app.character.ArcadeServiceHolder
import app.character.GetArcadeReplayCharacterUseCase
import arcade2.ArcadeData
import storage.filter.LastFileInFolder as AudioAsset
import storage.filter.SoundVolumeCategory as VolumeSetting
import app.typefast.BaseViewModel
import gesture.WordSearchViewModel as BoardFrame
import app.events3.BackgroundEventSource
import app.events3.Priority as ContentPriority
import game.GameFrame
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import localization.StringTable
import theme.MainTheme as MusicTrack
import app.media.player.Running
import app.navigation2.NavEventChannel
import resultdialogue.ResultDialogueFrame
import tutorial.TutorialIntroFrame
import tutorialboard.TutorialBoardFrame

/**
 * ViewModel for managing find words game
 *
 * @property appForegroundService service of foreground
 * @property getArcadeTimeToPassValueUseCase [ArcadeServiceHolder]
 * @property getArcadeAttemptsUseCase [ArcadeCounterProvider]
 */
class FindWordsViewModel(
    val localizationService: StringTable,
    val appForegroundService: AppForegroundService,
    val shouldShowFindWordsTutorialUseCaseUseCase: FindWordsTutorialState,
    val storeFindWordsTutorialCompletedUseCaseUseCase: TutorialEventSender,
    val homeNavigationManager: NavEventChannel,
    val gameData: ArcadeData?,
    homeContentOrchestrator: BackgroundEventSource,
    val getArcadeAttemptsUseCase: ArcadeCounterProvider,
    val getArcadeAttemptsTimerValueUseCase: ArcadeCounterProvider,
    val subscribeToBackgroundMusicEnabledUseCase: BehaviourFlowProvider,
    val getArcadeReplayCharacterUseCase: GetArcadeReplayCharacterUseCase,
    val onFindWordsGameEndUseCase: DependencyTriple,
    val getArcadeTimeToPassValueUseCase: ArcadeServiceHolder
) : BaseViewModel() {

    val screenState = mutableStateOf<GameFrame?>(null)
    /**
     * The extra buffer of 10 lets frames call tryEmit without suspending while up to 10 events
     * wait for the collector.
     */
    val events = MutableSharedFlow<GameEvent>(extraBufferCapacity = 10)
    val searchText = mutableStateOf("")
    val isLoading = mutableStateOf(true)
    /**
     * Written by showDialogueFrame and read when the result dialogue finishes, where it becomes
     * the argument of checkAttemptsAndStart.
     */
    val isReplayRequested = mutableStateOf(false)
    /**
     * True from checkAttemptsAndStart until loadGameState reaches its end.
     */
    val isProcessing = mutableStateOf(false)
    /**
     * Cleared for the board and attempts frames, set to the first intro character for intro and
     * dialogue frames, and set to the replay character by loadBoard.
     */
    val currentCharacter = StateHolder()

    init {
        // Keeps collecting frame events for as long as scope lives.
        scope.launch { collectFlow() }
        // A local file path is preferred over the URL; both are null when gameData is null.
        val backgroundImage = gameData?.defaultBackgroundFilePath ?: gameData?.defaultBackgroundUrl
        homeContentOrchestrator.emitRequireBackground(backgroundImage, true, ContentPriority.LOW)
        // If the tutorial check returns true and gameData is null, no frame is set and screenState
        // stays null.
        if (!shouldShowFindWordsTutorialUseCaseUseCase.isTutorialCompleted()) {
            showGameScreen()
        } else if (gameData != null) {
            val introFrame = gameData.introduction
            currentCharacter.stateValue.value = introFrame?.characters?.firstOrNull()
            screenState.value = TutorialIntroFrame(localizationService, introFrame, events)
        }
    }

    /**
     * Declared after init, so it is still uninitialised while the init block runs.
     */
    val backgroundMusic = mutableStateOf<PlayerState>(
        Running(
            AudioAsset(MusicTrack.FIND_WORDS_THEME.trackName),
            null,
            null,
            VolumeSetting.BackgroundMusicVolume
        )
    )

    /**
     * Marks the screen as processing and reports the end of the game in the background.
     */
    fun checkAttemptsAndStart(continueGame: Boolean) {
        // Set before launching so the busy state shows at once; loadGameState clears it.
        isProcessing.value = true
        scope.launch { loadGameState(continueGame) }
    }

    /**
     * Moves on from the given finished frame to the next one.
     */
    fun onFrameCompleted(frame: GameFrame, win: Boolean) {
        // Frames of any other type are ignored.
        when (frame) {
            is TutorialIntroFrame -> showGameScreen()
            is BoardFrame -> showDialogueFrame(win)
            is ResultDialogueFrame -> {
                if (shouldShowFindWordsTutorialUseCaseUseCase.isTutorialCompleted()) {
                    checkAttemptsAndStart(isReplayRequested.value)
                } else {
                    loadBoardOrFinish()
                }
            }
        }
    }

    /**
     * Shows the tutorial board frame, or completes the tutorial and opens a new game board.
     */
    fun loadBoardOrFinish() {
        // The frame is shown at once while loadBoard sets the character in the background.
        if (shouldShowFindWordsTutorialUseCaseUseCase.isTutorialCompleted()) {
            scope.launch { loadBoard() }
            screenState.value = TutorialBoardFrame(localizationService, events, searchText.value)
        } else {
            // This sets isReplayRequested to true, but showGameScreen then replaces the dialogue
            // frame and clears the character.
            showDialogueFrame(true)
            storeFindWordsTutorialCompletedUseCaseUseCase.send()
            showGameScreen()
        }
    }

    /**
     * The replay flag is stored even when gameData is null and no frame is shown.
     */
    fun showDialogueFrame(replay: Boolean) {
        isReplayRequested.value = replay
        val data = gameData ?: return
        currentCharacter.stateValue.value = data.introduction?.characters?.firstOrNull()
        val tutorialCompleted = shouldShowFindWordsTutorialUseCaseUseCase.isTutorialCompleted()
        val outroFrames = data.gameResult
        // Example with tutorial entries [a, b, c]: replay true gives a, replay false gives c;
        // before completion the first default dialogue is used. Missing lists give a null frame.
        val frame = if (!tutorialCompleted) {
            outroFrames?.defaultDialogueFrame?.firstOrNull()
        } else if (shouldShowFindWordsTutorialUseCaseUseCase.isTutorialCompleted() && replay) {
            outroFrames?.tutorial?.firstOrNull()
        } else {
            outroFrames?.tutorial?.lastOrNull()
        }
        screenState.value = ResultDialogueFrame(events, frame)
    }

    fun showGameScreen() {
        // A null or empty word set list gives an empty board.
        val wordSet = gameData?.gameData?.randomOrNull()
        currentCharacter.stateValue.value = null
        val words = wordSet?.words ?: emptyList()
        // The title may come from a different set than the words, which are always from the random
        // set.
        val title = if (shouldShowFindWordsTutorialUseCaseUseCase.isTutorialCompleted()) {
            wordSet?.title ?: ""
        } else {
            // The set containing the word "japanese" is used outside the tutorial
            gameData?.gameData
                ?.firstOrNull { set -> set.words?.any { it.equals("japanese", ignoreCase = true) } == true }
                ?.title ?: ""
        }
        // The time limit is read from the arcade service's current timeToPass value.
        screenState.value = BoardFrame(
            events,
            words,
            title,
            localizationService,
            shouldShowFindWordsTutorialUseCaseUseCase.isTutorialCompleted(),
            getArcadeTimeToPassValueUseCase.arcadeDomainService.timeToPass.value.toInt()
        )
    }

}
