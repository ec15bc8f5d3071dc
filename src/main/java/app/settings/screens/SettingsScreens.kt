package app.settings.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import app.home.tasks.NavRouteContent
import app.settings.languages.ScrollToSelectedLanguage
import app.settings2.SettingsActionHandler
import app.settings2.SettingsLoadContinuation
import com.prinolix.ed.settings.ui.SettingsScreenViewModel
import com.prinolix.ed.settings.ui.languages.SettingsLanguagesScreenViewModel
import com.prinolix.ed.settings.ui.main.SettingsViewModel
import com.prinolix.ed.settings.ui.personal.SettingsPersonaViewModel
import com.prinolix.ed.settings.ui.terms.SettingsTermsScreenViewModel
import com.prinolix.ed.shop.subscribe.SubscriptionScreenViewModel
import kotlinx.coroutines.CoroutineScope
import localization.LocalizationKey
import app.billing.AdvancedBattery
import app.billing.Coins
import app.billing.Energy
import app.billing.ProductModel
import settings.SettingsAction
import settingsitems.SettingsItem
import playback.PlaybackSettings
import settings.persona.SettingsToggleAction

/**
 * The settings host: the nested settings graph (NavRouteContent variant 1,
 * "settings_screen_nav_route") in its own nav controller, which follows the view model's
 * navigation events (SettingsLoadContinuation) while the screen is shown; each destination change
 * is reported to the view model (SettingsActionHandler, settings kind).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsScreen(viewModel: SettingsScreenViewModel) {
    val navController = rememberNavController()
    LaunchedEffect(navController) {
        (SettingsLoadContinuation(navController, viewModel, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    DisposableEffect(navController) {
        val listener = SettingsActionHandler(viewModel, 0)
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }
    NavRouteContent(navController, 1).invoke()
}

/**
 * The settings list: a progress indicator while it loads, then the items in the view model's
 * order.
 */
@Composable
fun SettingsMainScreen(viewModel: SettingsViewModel) {
    if (viewModel.loading.value) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    } else {
        LazyColumn(Modifier.fillMaxSize()) {
            items(viewModel.settingItems) { item ->
                Text(settingsTitle(item), Modifier.fillMaxWidth().clickable { item.onClick() }.padding(16.dp))
            }
        }
    }
}

/**
 * An item's title: the localisation table's word where it has one (language, privacy policy), a plain word
 * where the app names none.
 */
private fun settingsTitle(item: SettingsItem): String = when (item.action) {
    SettingsAction.LANGUAGES -> item.localizationService.getString(LocalizationKey.language)
    SettingsAction.PERSONAL -> "Personal"
    SettingsAction.FAQ -> "FAQ"
    SettingsAction.PRIVACY_POLICY -> item.localizationService.getString(LocalizationKey.settings_privacy)
    SettingsAction.TERMS_OF_USE -> "Terms of use"
    SettingsAction.DEVELOPER -> "Developer"
}

/**
 * The app languages; a tap selects one (the selector's accept), and the button confirms it once it differs
 * from the language at load.
 */
@Composable
fun SettingsLanguagesScreen(viewModel: SettingsLanguagesScreenViewModel) {
    val scrollState = rememberScrollState()
    val changed = remember { mutableStateOf(false) }
    // Each pick scrolls its row into view and marks whether it differs from the language at load.
    LaunchedEffect(viewModel.selectedLanguage.value) {
        ScrollToSelectedLanguage(changed, viewModel, scrollState).invoke(this)
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Column(Modifier.weight(1f).verticalScroll(scrollState)) {
            viewModel.languageSelector.languageItems.forEach { item ->
                Text(
                    text = item.languageData.localisedName,
                    fontWeight = if (item.expanded.value) FontWeight.Bold else FontWeight.Normal,
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged { viewModel.languageSelector.itemHeight.value = it.height.toFloat() }
                        .clickable { item.onLanguageClick(item.languageData) }
                        .padding(12.dp)
                )
            }
        }
        if (viewModel.selectedLanguage.value != null) {
            Button(onClick = { viewModel.confirmLanguage() }, modifier = Modifier.fillMaxWidth(), enabled = changed.value) {
                Text(viewModel.localizationService.getString(LocalizationKey.apply))
            }
        }
    }
}

/**
 * The terms document: a progress indicator while it loads, then its text.
 */
@Composable
fun SettingsTermsScreen(viewModel: SettingsTermsScreenViewModel) {
    Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.TopStart) {
        if (viewModel.loading.value) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        } else {
            Text(viewModel.content.value.orEmpty(), Modifier.verticalScroll(rememberScrollState()))
        }
    }
}

/**
 * The personal settings page: the music, sound effects and vibration switches, in the index order
 * of SettingsToggleAction (0 music, 1 sounds, 2 vibration), each starting from the playback
 * settings. The action stores and logs the flipped value; the switch then shows it.
 */
@Composable
fun PersonalSettings(viewModel: SettingsPersonaViewModel) {
    val playback = PlaybackSettings.INSTANCE
    val toggles = listOf(
        "Music" to remember { mutableStateOf(playback.shouldPlayBackgroundMusic) },
        "Sounds" to remember { mutableStateOf(playback.shouldPlaySound) },
        "Vibration" to remember { mutableStateOf(playback.shouldVibrate) },
    )
    Column(Modifier.fillMaxSize()) {
        toggles.forEachIndexed { index, (label, setting) ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(label, Modifier.weight(1f))
                Switch(checked = setting.value, onCheckedChange = {
                    SettingsToggleAction(viewModel, setting, index).invoke()
                    setting.value = !setting.value
                })
            }
        }
    }
}

/**
 * The subscription page (paywall): its title, each plan the store offers (its word and price; a tap buys it through
 * the view model's purchase handler), and the EULA link (the view model's support action, kind 1). Unpaid, the store
 * offers no plan.
 */
@Composable
fun SubscriptionScreen(viewModel: SubscriptionScreenViewModel) {
    val strings = viewModel.localizationService
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(strings.getString(LocalizationKey.chose_your_plan), fontWeight = FontWeight.Bold)
        viewModel.items.filterIsInstance<ProductModel>().forEach { plan ->
            val label = when (plan) {
                is Coins -> "${plan.coins} ${strings.getString(LocalizationKey.coins)} ${plan.price}"
                is Energy -> "${plan.count} ${strings.getString(LocalizationKey.energy)} ${plan.price}"
                is AdvancedBattery -> "${strings.getString(LocalizationKey.battery_capacity)} ${plan.price}"
            }
            Button(onClick = { viewModel.purchaseHandler.purchase(plan) }, modifier = Modifier.fillMaxWidth()) { Text(label) }
        }
        Text(strings.getString(LocalizationKey.you_can_cancel))
        // The first commit's footer link word.
        Text("EULA", Modifier.clickable { viewModel.supportAction.perform() }.padding(vertical = 8.dp))
    }
}
