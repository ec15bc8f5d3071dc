package app.intro

import com.google.android.gms.internal.measurement.j3_2
import com.prinolix.ed.intro.languages.SplashLanguagesScreenViewModel

internal class LoadLanguagesCoroutine(private val viewModel: SplashLanguagesScreenViewModel) {
    suspend operator fun invoke() {
        // Throws unless firebaseAnalytics is a j3_2 and f() returns a List.
        val languages = (viewModel.firebaseAnalytics as j3_2).f() as List<*>
        viewModel.lazyLanguages.b(languages)
    }
}
