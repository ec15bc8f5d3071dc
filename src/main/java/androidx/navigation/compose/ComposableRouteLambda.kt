/*
 * Supplies one composable content lambda per navigation destination, each shaped as the content
 * block of a navigation-compose destination: it receives the AnimatedContentScope and the
 * NavBackStackEntry, ignores the entry, and draws one screen with a view model fetched through the
 * private hiltViewModel helper. Because the lambdas are top-level values, each is built once, and
 * the same instance is handed to the graph on every use. Control flows from the NavHost, which
 * invokes a lambda when its destination is shown, to the helper, which resolves the view model in
 * that entry's store, and then to the screen composable.
 */
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.prinolix.ed.arcade.ArcadeBaseFrameViewModel
import com.prinolix.ed.home.HomeScreenViewModel
import com.prinolix.ed.home.background.adventure.scroll.chapter.ChapterInfoViewModel
import com.prinolix.ed.home.foreground.certificate.CertificateScreenViewModel
import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel
import com.prinolix.ed.intro.languages.SplashLanguagesScreenViewModel
import com.prinolix.ed.intro.splash.SplashScreenViewModel
import com.prinolix.ed.profile.ProfileScreenViewModel
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import com.prinolix.ed.scenes.landing.loading.AppLoadingScreenViewModel
import com.prinolix.ed.settings.ui.SettingsScreenViewModel
import com.prinolix.ed.settings.ui.developer.SettingsDeveloperScreenViewModel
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
import com.prinolix.ed.workbook.WorkbookViewModel
import components.ChapterInfoContent
import components.HomeScreenContent
import components.SceneScreenContent
import app.settings.screens.FaqScreen
import app.settings.screens.GamesScreen
import app.settings.screens.DeveloperSettingsScenesList as ScenesList
import frames.ArcadeFrameContent
import layouts.CertificateScreen
import layouts.SplashLanguagesScreen
import app.settings.screens.ServerDeveloperSettingsScreen
import panels.SettingsDeveloperScreen
import panels.WorkbookScreen
import app.settings.screens.PersonalSettings
import app.settings.screens.SubscriptionScreen
import mainscreen.MainScreen
import screens.SplashScreenContent
import app.settings.screens.ArcadeDeveloperScreen
import app.settings.screens.MainDeveloperSettingsScreen
import app.settings.screens.SettingsMainScreen
import app.settings.screens.DiagnosticsScreen
import app.settings.screens.SettingsScreen
import app.settings.screens.ShopScreen
import app.settings.screens.SocketDeveloperSettingsScreen
import app.settings.screens.AdvancedDeveloperSettings as AdvancedDeveloperSettingsScreen
import landingui.SceneDisplayScreen
import app.settings.screens.SettingsLanguagesScreen
import app.settings.screens.SettingsTermsScreen
import views.loadingScreen
import views.profileContent

/**
 * Cached Composable Lambda Wrappers
 */
val emptyRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {}

/**
 * The entry's view model, made by the hosting activity's default factory (BaseActivity builds
 * every view model from the app's component, as Hilt's generated activity would). The store is the
 * current LocalViewModelStoreOwner, so inside a destination it is the back stack entry.
 */
@Composable
private inline fun <reified VM : ViewModel> hiltViewModel(): VM =
    viewModel(factory = (LocalContext.current as ComponentActivity).defaultViewModelProviderFactory)
/**
 * The view model is looked up by its class under the default key, so recompositions and
 * configuration changes of this entry get the same SplashScreenViewModel back, and it is cleared
 * only when the entry leaves the back stack. The call works only while LocalContext is the
 * ComponentActivity itself, since the helper casts it directly.
 */
val splashRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SplashScreenContent(viewModel = hiltViewModel<SplashScreenViewModel>())
}
/**
 * The view model is passed positionally, so it must stay the first parameter of
 * SplashLanguagesScreen; adding a parameter ahead of it would break this call.
 */
val splashLanguagesRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SplashLanguagesScreen(hiltViewModel<SplashLanguagesScreenViewModel>())
}
val appLoadingRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    loadingScreen(viewModel = hiltViewModel<AppLoadingScreenViewModel>())
}
/**
 * Each back stack entry has its own store, so if two entries of this route are on the stack, each
 * gets its own HomeScreenViewModel rather than sharing one.
 */
val homeRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    HomeScreenContent(viewModel = hiltViewModel<HomeScreenViewModel>())
}
val mainRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    MainScreen(viewModel = hiltViewModel<MainScreenViewModel>())
}
val certificateRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    CertificateScreen(viewModel = hiltViewModel<CertificateScreenViewModel>())
}
val chapterInfoRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ChapterInfoContent(viewModel = hiltViewModel<ChapterInfoViewModel>())
}
/**
 * Modifier here is the empty companion object, so SceneDisplayScreen gets no size, padding or
 * other modifier from the host. Both arguments are positional and must match its parameter order.
 */
val sceneDisplayRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SceneDisplayScreen(androidx.compose.ui.Modifier, hiltViewModel<SceneDisplayViewModel>())
}
val workbookRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    WorkbookScreen(viewModel = hiltViewModel<WorkbookViewModel>())
}
val settingsRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SettingsScreen(viewModel = hiltViewModel<SettingsScreenViewModel>())
}
val arcadeFrameRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ArcadeFrameContent(viewModel = hiltViewModel<ArcadeBaseFrameViewModel>())
}
val profileRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    profileContent(viewModel = hiltViewModel<ProfileScreenViewModel>())
}
/**
 * As in the splash languages route, SceneScreenViewModel is passed positionally and must stay the
 * first parameter of SceneScreenContent.
 */
val sceneRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SceneScreenContent(hiltViewModel<SceneScreenViewModel>())
}
/**
 * ShopScreen also takes its view model positionally. ShopScreenViewModel is a different type from
 * SubscriptionScreenViewModel, so the shop and subscription pages do not share a view model
 * instance.
 */
val shopRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ShopScreen(hiltViewModel<ShopScreenViewModel>())
}
val subscriptionRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SubscriptionScreen(viewModel = hiltViewModel<SubscriptionScreenViewModel>())
}
// settings sub-pages
val settingsMainRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SettingsMainScreen(viewModel = hiltViewModel<SettingsViewModel>())
}
/**
 * The settings sub-pages ask for their own view model types, distinct from the
 * SettingsScreenViewModel of settingsRoute. Each sub-page entry therefore gets a new instance of
 * its own type rather than the settings shell's instance.
 */
val settingsLanguagesRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SettingsLanguagesScreen(viewModel = hiltViewModel<SettingsLanguagesScreenViewModel>())
}
val settingsFaqRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    FaqScreen(viewModel = hiltViewModel<SettingsFaqScreenViewModel>())
}
val settingsTermsRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SettingsTermsScreen(viewModel = hiltViewModel<SettingsTermsScreenViewModel>())
}
val settingsPersonaRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PersonalSettings(viewModel = hiltViewModel<SettingsPersonaViewModel>())
}
// developer sub-pages
val developerSettingsRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SettingsDeveloperScreen(viewModel = hiltViewModel<SettingsDeveloperScreenViewModel>())
}
/**
 * MainDeveloperSettingsScreenViewModel is a different type from the
 * SettingsDeveloperScreenViewModel of developerSettingsRoute, so these two developer pages each
 * get their own instance.
 */
val mainDeveloperSettingsRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    MainDeveloperSettingsScreen(viewModel = hiltViewModel<MainDeveloperSettingsScreenViewModel>())
}
/**
 * ScenesList is a local import alias for DeveloperSettingsScenesList, so a search for the screen's
 * declared name will not find this call.
 */
val developerScenesListRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ScenesList(viewModel = hiltViewModel<DeveloperSettingsScenesListViewModel>())
}
val socketDeveloperSettingsRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SocketDeveloperSettingsScreen(viewModel = hiltViewModel<SocketDeveloperSettingsViewModel>())
}
/**
 * AdvancedDeveloperSettingsScreen is likewise an import alias, here for AdvancedDeveloperSettings.
 */
val advancedDeveloperSettingsRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    AdvancedDeveloperSettingsScreen(viewModel = hiltViewModel<AdvancedDeveloperSettingsViewModel>())
}
val serverDeveloperSettingsRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ServerDeveloperSettingsScreen(viewModel = hiltViewModel<ServerDeveloperSettingsViewModel>())
}
val arcadeDeveloperRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ArcadeDeveloperScreen(viewModel = hiltViewModel<ArcadeDeveloperScreenViewModel>())
}
val sceneGamesRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    GamesScreen(viewModel = hiltViewModel<SceneGamesViewModel>())
}
/**
 * A new destination follows the same pattern: a top-level val of this function type that calls one
 * screen with hiltViewModel of its view model type. The activity's default factory must be able to
 * create that type, or the lookup fails when the destination is first shown.
 */
val diagnosticsRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    DiagnosticsScreen(viewModel = hiltViewModel<DiagnosticsScreenViewModel>())
}
