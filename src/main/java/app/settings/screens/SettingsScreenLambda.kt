/*
 * Dispatches to one of many composables chosen by an integer code, handing over a single untyped
 * argument. The instance is built with the code and the argument, and renderScreen casts the
 * argument to the type the chosen composable expects. Codes 0 through 26 each have their own
 * target, and any other value, including negatives, renders SubscriptionScreen.
 */
package app.settings.screens

import androidx.compose.runtime.Composable
import app.norrebex.NorreBexFrameModel
import app.game.drararo.SentenceDrararoViewModel
import app.theory3.TheoryExampleHolder
import app.ui.localized.LocalizedItem
import app.navigation2.ChapterCompletionStatus
import com.prinolix.ed.settings.ui.SettingsScreenViewModel
import com.prinolix.ed.settings.ui.developer.advanced.AdvancedDeveloperSettingsViewModel
import com.prinolix.ed.settings.ui.developer.arcade.ArcadeDeveloperScreenViewModel
import com.prinolix.ed.settings.ui.developer.diagnostics.DiagnosticsScreenViewModel
import com.prinolix.ed.settings.ui.developer.games.SceneGamesViewModel
import com.prinolix.ed.settings.ui.developer.main.MainDeveloperSettingsScreenViewModel
import com.prinolix.ed.settings.ui.developer.sceneslist.DeveloperSettingsScenesListViewModel
import com.prinolix.ed.settings.ui.developer.server.ServerDeveloperSettingsViewModel
import com.prinolix.ed.settings.ui.developer.socket.SocketDeveloperSettingsViewModel
import com.prinolix.ed.settings.ui.faq.SettingsFaqScreenViewModel
import com.prinolix.ed.settings.ui.languages.SettingsLanguagesScreenViewModel
import com.prinolix.ed.settings.ui.main.SettingsViewModel
import com.prinolix.ed.settings.ui.personal.SettingsPersonaViewModel
import com.prinolix.ed.settings.ui.terms.SettingsTermsScreenViewModel
import com.prinolix.ed.shop.ShopScreenViewModel
import com.prinolix.ed.shop.subscribe.SubscriptionScreenViewModel
import scene.mistake.MistakeAlertHandler
import settings.SettingsGroupItem
import settings.SettingsToggleItem
import drararo.VocalizableValue

/**
 * Re-runs the composable selected by [type] with [screen] as its argument.
 *
 * @param changed The change flags of the original composition.
 * @param type Selects which composable is rendered.
 * @param screen The argument passed to the selected composable.
 */
class SettingsScreenLambda(
    val changed: Int,
    val type: Int,
    val screen: Any
) {
    /**
     * Must be called from a composable context, as it emits the selected UI into the current
     * composition.
     */
    @Composable
    fun renderScreen() {
        // screen must match the type cast in the chosen branch. For example, type 9 with a
        // SettingsScreenViewModel renders SettingsScreen, but type 9 with any other object fails
        // the cast with ClassCastException.
        when (type) {
            0 -> MistakeAlertItemContent(screen as MistakeAlertItem)
            1 -> MistakeAlertHandlerContent(screen as MistakeAlertHandler)
            2 -> SentenceDrararoList(screen as SentenceDrararoViewModel)
            3 -> VocalizableValueContent(screen as VocalizableValue)
            4 -> LocalizedItemContent(screen as LocalizedItem)
            5 -> NorreBexFrameContent(screen as NorreBexFrameModel)
            6 -> TheoryExamplesList(screen as TheoryExampleHolder)
            7 -> ExtraContent(screen as ExtraContentItem)
            8 -> ChapterCompletionStatusContent(screen as ChapterCompletionStatus)
            // From 9 on, most branches pass a screen-level view model; 12 and 13 pass a settings
            // group or toggle item instead.
            9 -> SettingsScreen(screen as SettingsScreenViewModel)
            // Codes 10, 11, 14 and 16 to 20 take view models from the developer settings packages.
            10 -> AdvancedDeveloperSettings(screen as AdvancedDeveloperSettingsViewModel)
            11 -> ArcadeDeveloperScreen(screen as ArcadeDeveloperScreenViewModel)
            12 -> SettingsGroupItemContent(screen as SettingsGroupItem)
            13 -> SettingsToggleItemContent(screen as SettingsToggleItem)
            14 -> DiagnosticsScreen(screen as DiagnosticsScreenViewModel)
            15 -> SceneContentRepositoryScreen(screen as SceneContentRepositoryScreenViewModel)
            16 -> GamesScreen(screen as SceneGamesViewModel)
            17 -> MainDeveloperSettingsScreen(screen as MainDeveloperSettingsScreenViewModel)
            18 -> DeveloperSettingsScenesList(screen as DeveloperSettingsScenesListViewModel)
            19 -> ServerDeveloperSettingsScreen(screen as ServerDeveloperSettingsViewModel)
            20 -> SocketDeveloperSettingsScreen(screen as SocketDeveloperSettingsViewModel)
            21 -> FaqScreen(screen as SettingsFaqScreenViewModel)
            22 -> SettingsLanguagesScreen(screen as SettingsLanguagesScreenViewModel)
            23 -> SettingsMainScreen(screen as SettingsViewModel)
            24 -> PersonalSettings(screen as SettingsPersonaViewModel)
            25 -> SettingsTermsScreen(screen as SettingsTermsScreenViewModel)
            // 26 is the highest explicit code; 27, 100 or -1 all reach the else branch below.
            26 -> ShopScreen(screen as ShopScreenViewModel)
            else -> SubscriptionScreen(screen as SubscriptionScreenViewModel)
        }
    }
}
