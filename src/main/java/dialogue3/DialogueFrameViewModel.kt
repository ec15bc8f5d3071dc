/*
 * Drives a dialogue frame by taps: a tap while the text animates shows the full text and logs it,
 * and a tap on the settled frame closes it by asking for the next frame id on the event flow.
 * Compose state fields hold the animation phase, whether the full text shows and the speaker's
 * name. Taps in any other phase are ignored.
 */
package dialogue3

import analytics.AnalyticsEvent
import androidx.compose.runtime.mutableStateOf
import app.analytics2.ScreenViewLogger
import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame
import dialogue.frame.DialogueFrameState
import kotlinx.coroutines.flow.MutableSharedFlow
import app.player.BubbleState as AnimationState
import dialogue.frame.OnFrameIdRequired
import kotlinx.coroutines.launch
import localization.StringTable

class DialogueFrameViewModel(
    defaultDialogueFrameData: DefaultDialogueFrame,
    val collapsed: Boolean,
    scope: MutableSharedFlow<*>,
    val analyticsService: ScreenViewLogger,
    val localizationService: StringTable
) : DialogueFrameState(
    defaultDialogueFrameData = defaultDialogueFrameData,
    eventChannel = scope
) {

    val frame = defaultDialogueFrameData
    val animationState = mutableStateOf(AnimationState.ANIMATING)
    /**
     * Starts true when the frame is not collapsed; a tap during animation sets it true either way.
     */
    val fullTextVisible = mutableStateOf(!collapsed)
    val fullTextTapped = mutableStateOf(false)

    val characterImage = mutableStateOf(
        if (defaultDialogueFrameData.isLocalized)
            defaultDialogueFrameData.englishText
        else
            defaultDialogueFrameData.localizedText
    )

    /**
     * The localized name is used only when the scene is neither English nor localized; otherwise
     * the plain name, or null when character is null.
     */
    val characterName = mutableStateOf(
        if (!defaultDialogueFrameData.isEnglishScene && !defaultDialogueFrameData.isLocalized)
            character?.localizedName
        else
            character?.name
    )

    val isStartAnimation = mutableStateOf(true)

    fun onDialogueTapped() {
        when (animationState.value) {
            AnimationState.ANIMATING -> {
                analyticsService.eventService.log(
                    AnalyticsEvent.tap_full_text
                )
                animationState.value = AnimationState.STALE
                fullTextVisible.value = true
                fullTextTapped.value = true
            }

            // Setting CLOSING before the launch sends any further tap to the empty else branch, so
            // one close emits only one next-frame request.
            AnimationState.STALE -> {
                animationState.value = AnimationState.CLOSING
                coroutineScope.launch {
                    closeFrame()
                }
            }

            else -> {}
        }
    }

    /** As a speaking frame does on a tap while STALE: the next frame is requested at once. */
    private suspend fun closeFrame() {
        eventFlow.emit(OnFrameIdRequired(frame.nextFrameId, null))
    }
}
