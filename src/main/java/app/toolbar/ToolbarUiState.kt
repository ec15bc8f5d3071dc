/*
 * Immutable toolbar snapshot holding counters, visibility flags, user status and style.
 */
package app.toolbar

import app.premium.PremiumStatusSource
import app.channel.ChannelFactory

/**
 * Equality covers every field, so a change to any one of them yields a new value from
 * ToolbarStateCollector's snapshotFlow.
 */
data class PrinolixToolbarUIState(
    val coinsCount: Int,
    val tokensCount: Int,
    val energyCount: Int,
    val energyTimer: Int,
    val maxEnergy: Int,
    val maxExperience: Int,
    val currentExperience: Int,
    val currentLevel: Int,
    val selectedImage: String?,
    val isEnergyTimerVisible: Boolean,
    val isProfilePopUpVisible: Boolean,
    val profileToastText: String,
    val userStatus: PremiumStatusSource,
    val isEnergyActive: Boolean,
    val hasShopButton: Boolean,
    val toolbarType: ChannelFactory,
)
