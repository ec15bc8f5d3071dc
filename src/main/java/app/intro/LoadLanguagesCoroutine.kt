package app.intro

import com.prinolix.ed.intro.languages.SplashLanguagesScreenViewModel

internal class LoadLanguagesCoroutine(private val viewModel: SplashLanguagesScreenViewModel) {
    suspend operator fun invoke() {
        // firebaseAnalytics is the languages use case; its list replaces the picker's items.
        val languages = viewModel.firebaseAnalytics()
        viewModel.lazyLanguages.setLanguages(languages)
    }
}
