package app.toolbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.energy2.EnergyStatReader
import app.premium.FreePrivilegeStatus
import app.styles.FlowHolder
import localization.StringTable

/**
 * Holds the toolbar state and folds every toolbar event into it. ToolbarHolder builds one per
 * screen; the toolbar's click handlers and collectors send their events back through reduce.
 */
class ToolbarStateViewModel(
    initial: MutableState<PrinolixToolbarUIState>?,
    val localizationService: StringTable,
    val toolbarOrchestrator: FlowHolder,
    val energyReader: EnergyStatReader?,
    processing: MutableState<Boolean>? = null,
) : EventSink<ToolbarEvent> {

    /** The given state holder when there is one, else a fresh one with all counters at zero. */
    val state: MutableState<PrinolixToolbarUIState> = initial ?: mutableStateOf(
        PrinolixToolbarUIState(
            coinsCount = 0,
            tokensCount = 0,
            energyCount = 0,
            energyTimer = 0,
            maxEnergy = 0,
            maxExperience = 0,
            currentExperience = 0,
            currentLevel = 0,
            selectedImage = null,
            isEnergyTimerVisible = false,
            isProfilePopUpVisible = false,
            profileToastText = "",
            userStatus = FreePrivilegeStatus,
            isEnergyActive = true,
            hasShopButton = true,
            toolbarType = toolbarOrchestrator.style,
        )
    )

    /**
     * While true a profile click does not ask the orchestrator for the start screen again
     * (ToolbarClickHandler). The home screen passes its own processing state here.
     */
    val toolbarVisible: MutableState<Boolean> = processing ?: mutableStateOf(false)

    /** Same as reduce; the home screen's collectors publish through this name. */
    fun publish(event: ToolbarEvent) = reduce(event)

    override fun reduce(event: ToolbarEvent) {
        val current = state.value
        state.value = when (event) {
            is CoinsReceiveEvent -> current.copy(coinsCount = event.coinsAmount)
            is TokensReceiveEvent -> current.copy(tokensCount = event.tokens)
            is XpReceiveEvent -> current.copy(currentExperience = event.xpAmount)
            is LevelUpEvent -> current.copy(currentLevel = event.level, maxExperience = event.maxXp)
            is EnergyChangeEvent -> current.copy(energyCount = event.energyCount)
            is MaxEnergyChangedEvent -> current.copy(maxEnergy = event.maxEnergy)
            // Opening the timer reads the regeneration count once; without a reader it stays as it was.
            is EnergyTimerClickEvent -> current.copy(
                isEnergyTimerVisible = event.visible,
                energyTimer = if (event.visible) energyReader?.readValue() ?: current.energyTimer else current.energyTimer,
            )
            is UnavailableProfileClickEvent -> current.copy(isProfilePopUpVisible = event.visible)
            is UserFreshStatusChangedEvent -> current.copy(hasShopButton = !event.isFresh)
            is OnAvatarImageChange -> current.copy(selectedImage = event.imgFilePath)
            is OnToolbarTypeChange -> current.copy(toolbarType = event.newState)
            is OnUserStatusChanged -> current.copy(userStatus = event.userPrivilegeStatus)
            else -> current
        }
    }
}
