/*
 * Applies the language chosen on the picker by preloading it, storing it in settings and logging
 * the choice, then asks for navigation to the loading screen in the intro flow. Each call suspends
 * in turn, so the navigation action is emitted only after the preload, save and log calls have
 * returned.
 */
package app.intro

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.navigation2.AppLoadingScreenArgs
import app.navigation2.LoadingScreenDestination
import app.navigation2.LoadingWithIntroRoute
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ScreenRoutes
import destination.LoadingScreenArgsDestination
import com.prinolix.ed.intro.languages.SplashLanguagesScreenViewModel

internal class SaveLanguageCoroutine(private val viewModel: SplashLanguagesScreenViewModel, private val languageCode: String) {
    suspend operator fun invoke() {
        viewModel.languageRepository.preloadLanguage(languageCode)
        viewModel.settingsRepository.setLanguage(languageCode)
        viewModel.analyticsService.eventService.log(
            AnalyticsEvent.language_selected_on_start,
            AnalyticsParam.LangCode to languageCode,
        )
        // The action carries popUpTo set to the languages screen route with inclusive true, and a
        // loading destination whose open type is the intro route.
        viewModel.navigationManager.emit(
            NavigateToDestinationAction(
                destination = LoadingScreenArgsDestination(destination = LoadingScreenDestination, args = AppLoadingScreenArgs(openType = LoadingWithIntroRoute.INSTANCE)),
                inclusive = true,
                popUpTo = ScreenRoutes.languagesScreen.route,
            ),
        )
    }
}
