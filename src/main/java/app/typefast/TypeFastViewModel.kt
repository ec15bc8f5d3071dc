/*
 * Runs the TypeFast arcade flow by switching currentState between an introduction dialogue frame
 * and a quiz game model. Construction does three things: it starts the event collector, applies
 * the opened energy action, and shows a Tutorial or FirstRound dialogue based on a stored flag.
 * Finishing the dialogue calls showGame, and the game's onEvent callback goes back to showDialogue
 * with the same round. arcadeData supplies the rounds, the music and the dialogue character.
 */
package app.typefast

import android.content.Context
import app.typefast.BaseViewModel
import app.cache.AppPreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import app.character.GetArcadeReplayCharacterUseCase
import app.findwords.FindWordsTutorialState
import app.findwords.TutorialEventSender
import app.navigation2.NavEventChannel
import app.analytics2.ScreenViewLogger
import app.events3.BackgroundEventSource
import app.events3.Priority
import alert.AppForegroundService
import arcade.fastround.EnergyUseCase as OnTypeFastGameOpenedUseCase
import arcade.fastround.EnergyDomainAdapterImpl as OnTypeFastGameOpenedUseCaseImpl
import arcade.fastround.OnTypeFastGameWinUseCase
import arcade2.ArcadeData
import localization.StringTable
import dialogue2.DialogueCharacter
import dialogue5.DialogueFrameHolder
import com.prinolix.ed.domain.internal.energy.EnergyChangeAction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.quiz3.TypeFastViewModel as QuizTypeFastViewModel
import app.support.interop.ComposeSupport
import app.motion2.StateHolder

class TypeFastViewModel(
    internal val localizationService: StringTable,
    private val getTypeFastAISpeedCoefficientUseCase: FindWordsTutorialState,
    private val storeTypeFastAISpeedCoefficientUseCase: FindWordsTutorialState,
    internal val navigationManager: NavEventChannel,
    internal val appForegroundService: AppForegroundService,
    internal val analyticsService: ScreenViewLogger,
    private val onTypeFastGameWinUseCase: OnTypeFastGameWinUseCase,
    onTypeFastGameOpenedUseCaseUseCase: OnTypeFastGameOpenedUseCase,
    private val storeTypeFastTutorialCompletedUseCaseUseCase: TutorialEventSender,
    private val homeContentOrchestrator: BackgroundEventSource,
    internal val arcadeData: ArcadeData?,
    internal val getArcadeReplayCharacterUseCase: GetArcadeReplayCharacterUseCase,
    shouldShowTypeFastTutorialUseCase: TutorialEventSender,
    private val playSoundUseCase: AppPreferences,

    ) : BaseViewModel() {
    /**
     * Counts play-again presses, starting at 0; each round built afterwards copies the value
     * current at build time.
     */
    internal val attemptCounter = mutableStateOf(0)
    /**
     * No replay and four extra buffer slots, so a collector that subscribes late sees no earlier
     * events.
     */
    internal val eventChannel: MutableSharedFlow<Any> = MutableSharedFlow(0, 4)
    private val stateHolder = StateHolder()

    /**
     * Holds either a DialogueFrameHolder or a quiz model. It stays null if arcadeData has no game
     * to pick.
     */
    internal val currentState: MutableState<Any?> = mutableStateOf(null)

    init {
        // Launches collectEvents in the view model's scope before any round is shown.
        ComposeSupport.startCoroutineWithContext(scope, null, 0, { collectEvents(this@TypeFastViewModel) }, 3)

        (onTypeFastGameOpenedUseCaseUseCase as OnTypeFastGameOpenedUseCaseImpl).energyDomainService
            .applyChangeAction(EnergyChangeAction.OnTypeFastOpened)
        // A missing key reads as false, so on first launch the tutorial dialogue is shown.
        if (!shouldShowTypeFastTutorialUseCase.sharedPreferencesRepository.service.context
                .getSharedPreferences("arcade_storage", Context.MODE_PRIVATE)
                .getBoolean(
                    "TYPE_FAST_TUTORIAL_COMPLETED",
                    false
                )
        ) {
            // Passing false gives the round a tutorial flag of true; a null setup shows no
            // dialogue at all.
            buildGameSetup(false)?.let { showDialogue(Tutorial(it)) }
        } else {
            buildGameSetup(true)?.let { showDialogue(FirstRound(it)) }
        }
    }



    fun playBackgroundMusic(soundName: String?) {
        // When no sound name is given, the splash background URL is used, and it may itself be
        // null.
        val music = soundName ?: arcadeData?.splashBackgroundUrl
        homeContentOrchestrator.emitRequireBackground(
            music,
            false,
            Priority.LOW
        )
    }

    // Picks a random game from the arcade data.
    fun buildGameSetup(tutorialCompleted: Boolean): TypeFastRound? {
        // Returns null when arcadeData or its game list is null or empty. Missing words become an
        // empty list, and the last argument is the inverse of tutorialCompleted.
        return arcadeData?.gameData?.randomOrNull()?.let { game ->
            TypeFastRound(
                game.title,
                game.words ?: emptyList(),
                attemptCounter.value,
                !tutorialCompleted
            )
        }
    }

    fun showGame(round: RoundState) {
        // Clears the dialogue character so none is shown during the game.
        setCharacter(null)
        // Uses the same preferences file as the tutorial flag and falls back to 1.0f if no
        // coefficient has been stored.
        val speed = getTypeFastAISpeedCoefficientUseCase.sharedPreferencesRepository.service.context
            .getSharedPreferences("arcade_storage", Context.MODE_PRIVATE)
            .getFloat("TYPE_FAST_AI_SPEED_COEFFICIENT", 1.0f)
        val quizModel = QuizTypeFastViewModel(
            typeFastSubject = eventChannel,
            localizationService = localizationService,
            initialSpeed = speed,
            onTypeFastGameWinUseCase = onTypeFastGameWinUseCase,
            config = round.round,
            onEvent = { showDialogue(round) },
            playSoundUseCase = playSoundUseCase
        )
        // Replacing currentState swaps the dialogue frame for the game.
        currentState.value = quizModel
    }

    fun onPlayAgain() {
        attemptCounter.value += 1
        // Called before the replay round is built, on every play-again.
        storeTypeFastTutorialCompletedUseCaseUseCase.send()

        // A replay skips the dialogue and goes straight into the game with the incremented attempt
        // count.
        buildGameSetup(
            tutorialCompleted = true
        )?.let { showGame(Replay(it)) }
    }

    fun showDialogue(round: RoundState) {
        // If the introduction has no background path, playBackgroundMusic falls back to the splash
        // URL.
        val music = arcadeData?.introduction?.backgroundFilePath
        playBackgroundMusic(music)
        // Only the first introduction character is shown, and it is null when the list is empty or
        // missing.
        val character = arcadeData?.introduction?.characters?.firstOrNull()

        setCharacter(character)
        currentState.value = DialogueFrameHolder(
            arcadeData?.introduction,
            { showGame(round) }
        )
    }

    fun setCharacter(character: DialogueCharacter?) {
        stateHolder.stateValue.value = character
    }

}
