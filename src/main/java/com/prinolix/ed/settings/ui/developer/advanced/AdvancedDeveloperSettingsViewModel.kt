/*
 * Builds the list of developer toggles once, when the view model is created, from those options of
 * the developer settings service that allow changes.
 */
package com.prinolix.ed.settings.ui.developer.advanced

import androidx.lifecycle.ViewModel
import app.async.DeveloperSettingsHandler
import options.AlwaysDownloadContentOption
import options.ConsumeEnergyOption
import options.GameGeneratorOption
import options.Option
import options.ShowInterstitialAdsOption
import options.SkipGameButtonOption
import options.TheoryFrameDelayOption
import settings.SettingsToggleItem

class AdvancedDeveloperSettingsViewModel(developerSettingsService: DeveloperSettingsHandler) :
    ViewModel() {

    /**
     * Each kept option becomes one toggle labelled by its class: six known classes get fixed text,
     * and any other class shows its simple class name, so a new Option subclass still appears
     * without edits here.
     */
    val toggleItems: ArrayList<SettingsToggleItem> =
        (developerSettingsService.developerSettingsService.options as List<Option>).filter { it.isEnabledForChange() }
            .map {
                // enabled is read from the option only at build time, while onChange writes
                // straight back to the option, so the shown value is a snapshot until the list is
                // rebuilt.
                SettingsToggleItem(
                    text = when (it) {
                        is AlwaysDownloadContentOption -> {
                            "Always Download Content"
                        }

                        is ConsumeEnergyOption -> {
                            "Consume Energy"
                        }

                        is GameGeneratorOption -> {
                            "Enable Games Generator (15 games)"
                        }

                        is ShowInterstitialAdsOption -> {
                            "Show Interstitial Ads"
                        }

                        is SkipGameButtonOption -> {
                            "Skip Game Button"
                        }

                        is TheoryFrameDelayOption -> {
                            "Next Theory Delay"
                        }

                        else -> it.javaClass.simpleName

                    }, enabled = it.getCurrentValue(), onChange = { checked -> it.setCurrentValue(checked) }
                )
            } as ArrayList<SettingsToggleItem>
}
