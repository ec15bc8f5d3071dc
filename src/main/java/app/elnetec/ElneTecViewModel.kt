package app.elnetec

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import answers.AnswerSource
import answers.GameCorrect
import answers.GameWrong
import answers.ElneTecUserAnswer
import app.components.toDisplayModel
import app.events.EventChannel
import app.elnetec.state.GameState
import app.game.insertwords.EventDispatcher
import events.ButtonClickEvent
import app.support.channels.ChannelFactory
import app.support.interop.ComposeSupport
import app.visibility.PracticeSceneBase
import button.ItemStatus
import com.prinolix.ed.domain.model.scene.frame.ElneTecFrameData
import subjects.SubjectItemList

/**
 * View-model for the insert symbols game.
 * @param gameData The data used to create the game
 */
class ElneTecViewModel(
    private val gameData: ElneTecFrameData,
    eventChannel: EventChannel,
    private val shouldPlayClickSound: MutableState<Boolean>,
) :
    PracticeSceneBase(eventChannel) {

    /** The event channel used for passing interactions with the view. */
    val events = ChannelFactory.createEventFlow<ButtonClickEvent>(extraBufferCapacity = 4)

    /** The items used to track the state of each option. */
    val items = mutableStateOf<GameState?>(null)
    /** Tracks the flag of each game item. */
    val flags = mutableStateOf<SubjectItemList?>(null)

    init {
        ComposeSupport.startCoroutineWithContext(scope) {
            events.collect(
                EventDispatcher(
                    this@ElneTecViewModel, 5
                )
            )
        }

        // add data
        val gameItems = gameData.gameData.toMutableList()
        // The game state gets its own mutable copy of the frame's pairs, so changes made during
        // play leave gameData untouched.
        items.value = GameState(
            items = gameItems
        )

        // Flags use only the first element of each pair, in the same order as the game items.
        val flagItems = gameData.gameData.map { it.first }.toMutableList()
        flags.value = SubjectItemList(
            values = ArrayList(flagItems),
            subject = events,
            shouldPlayClickSound = shouldPlayClickSound,
        )
    }

    /**
     * Creates a [GameCorrect] or [GameWrong] answer for the current state.
     * @param evaluateAll Whether to mark each item as correct or wrong.
     * @return The resulting frame data object.
     */
    override fun createFrame(evaluateAll: Boolean): AnswerSource {
        // Each item is encoded as 1 when its first value is false and 0 otherwise. For example,
        // [(true, a), (false, b)] gives [0, 1]. When items is null, the list is empty.
        val userAnswer = ElneTecUserAnswer(
            items.value?.items?.map { if (!it.first) "1" else "0" }.orEmpty()
        )

        // With no game state there is nothing to check, so the answer counts as correct.
        val gameState = items.value ?: return GameCorrect(gameData.id, userAnswer)

        // This stays true only if every compared option matches.
        var verifyErrors = true
        for (option in gameState.zoomItems) {
            // Options without a current item are skipped and cannot make the answer wrong.
            val item = option.currentItem ?: continue
            val isCorrect = item.enabled == option.enabled

            // Correctness is decided whether or not evaluateAll is set. The flag only controls
            // whether items are marked.
            if (isCorrect) {
                if (evaluateAll) item.getPressedState().value = ItemStatus.CORRECT
            } else {
                if (evaluateAll) item.getPressedState().value = ItemStatus.WRONG
                verifyErrors = false
            }
        }

        return if (verifyErrors) GameCorrect(gameData.id, userAnswer)
        else GameWrong(gameData.id, userAnswer, gameData.toDisplayModel(20f), null)
    }
}
