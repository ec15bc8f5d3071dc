/*
 * Each instance is built for one view model and carries the app component, the activity-retained
 * component and that view model's SavedStateHandle, which SavedStateHolder keeps. It exposes one
 * Provider per view model. Each provider wraps a new SwitchingViewModelProvider made from this
 * component and a fixed integer, and that integer alone decides which view model comes out. So the
 * numbers here must match the cases in SwitchingViewModelProvider.get(), or a provider hands out
 * the wrong class. Nothing is cached here: two get() calls on the same provider build two separate
 * view models.
 */
package app.di2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.viewmodel.ViewModelComponent
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The view-model component: one per view model being created, holding that view model's
 * SavedStateHandle. Each provider builds its view model through SwitchingViewModelProvider with
 * the id that SwitchingViewModelProvider.get() switches on; the ids follow the alphabetical order
 * of the view model class names, as in HiltViewModelFactory's map.
 */
class ViewModelComponentBuilder(
    @JvmField val appComponent: AppComponent,
    @JvmField val componentBuilder: ComponentBuilder,
    savedStateHandle: SavedStateHandle,
) : SavedStateHolder(savedStateHandle), ViewModelComponent, GeneratedComponent {

    // A new view model on every get(); the ViewModelStore keeps the one that is used.
    private fun provider(id: Int): Provider<ViewModel> =
        Provider { SwitchingViewModelProvider(appComponent, this, id).get() as ViewModel }

    /**
     * provider(id) captures `this` while the fields are still being initialised, which is harmless
     * because the lambda only runs at get(), after construction has finished. Since ids follow
     * name order, adding a class that sorts between appLoading (2) and arcadeBaseFrame (3) would
     * take 3, and every later id would move up by one, both here and in the switch.
     */
    @JvmField
    val advancedDeveloperSettingsProvider: Provider<ViewModel> = provider(0)

    @JvmField
    val appForegroundProvider: Provider<ViewModel> = provider(1)

    @JvmField
    val appLoadingProvider: Provider<ViewModel> = provider(2)

    @JvmField
    val arcadeBaseFrameProvider: Provider<ViewModel> = provider(3)

    @JvmField
    val arcadeDeveloperScreenProvider: Provider<ViewModel> = provider(4)

    @JvmField
    val certificateScreenProvider: Provider<ViewModel> = provider(5)

    @JvmField
    val chapterInfoProvider: Provider<ViewModel> = provider(6)

    @JvmField
    val developerScenesListProvider: Provider<ViewModel> = provider(7)

    @JvmField
    val diagnosticsScreenProvider: Provider<ViewModel> = provider(8)

    @JvmField
    val homeScreenProvider: Provider<ViewModel> = provider(9)

    @JvmField
    val mainActivityProvider: Provider<ViewModel> = provider(10)

    @JvmField
    val mainDeveloperSettingsProvider: Provider<ViewModel> = provider(11)

    @JvmField
    val mainScreenProvider: Provider<ViewModel> = provider(12)

    @JvmField
    val profileScreenProvider: Provider<ViewModel> = provider(13)

    @JvmField
    val sceneDisplayProvider: Provider<ViewModel> = provider(14)

    @JvmField
    val sceneGamesProvider: Provider<ViewModel> = provider(15)

    @JvmField
    val sceneScreenProvider: Provider<ViewModel> = provider(16)

    @JvmField
    val serverDeveloperSettingsProvider: Provider<ViewModel> = provider(17)

    @JvmField
    val settingsDeveloperScreenProvider: Provider<ViewModel> = provider(18)

    @JvmField
    val settingsFaqScreenProvider: Provider<ViewModel> = provider(19)

    @JvmField
    val settingsLanguagesScreenProvider: Provider<ViewModel> = provider(20)

    @JvmField
    val settingsPersonaProvider: Provider<ViewModel> = provider(21)

    @JvmField
    val settingsScreenProvider: Provider<ViewModel> = provider(22)

    @JvmField
    val settingsTermsScreenProvider: Provider<ViewModel> = provider(23)

    @JvmField
    val settingsViewModelProvider: Provider<ViewModel> = provider(24)

    @JvmField
    val shopScreenProvider: Provider<ViewModel> = provider(25)

    @JvmField
    val socketDeveloperSettingsProvider: Provider<ViewModel> = provider(26)

    @JvmField
    val splashLanguagesScreenProvider: Provider<ViewModel> = provider(27)

    @JvmField
    val splashScreenProvider: Provider<ViewModel> = provider(28)

    @JvmField
    val subscriptionScreenProvider: Provider<ViewModel> = provider(29)

    /**
     * Id 30 is the highest: the 31 fields use each id from 0 to 30 exactly once, with no gaps or
     * repeats, so a new view model added at the end would take 31.
     */
    @JvmField
    val workbookProvider: Provider<ViewModel> = provider(30)
}
