package confighandles

import options.DevModeOptions
import options.Option
import options.SkipGameButtonOption
import options.TheoryFrameDelayOption

/**
 * Reads one developer mode option for the scene screens; kind picks which. The scene display
 * gets kind 0 for its practice screens and kind 1 for its theory screens.
 */
class ConfigHandle(
    val developerSettingsService: DevModeOptions,
    val kind: Int,
) {
    /**
     * Kind 0 reads the skip-game-button option (the practice screen's header button), any other
     * kind the theory frame delay option (theory frames open one after another). Like
     * DevModeOptions.isInterstitialAdsEnabled, a missing option throws NoSuchElementException.
     */
    fun isEnabled(): Boolean {
        val options = developerSettingsService.options as List<Option>
        return when (kind) {
            0 -> options.first { it is SkipGameButtonOption }.currentValue
            else -> options.first { it is TheoryFrameDelayOption }.currentValue
        }
    }
}
