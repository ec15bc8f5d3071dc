package ui.language

import androidx.compose.runtime.mutableStateOf
import app.language3.LanguageApp

/**
 * Pairs one language with its click callback and a collapsed-by-default expanded flag.
 */
class LanguageSelectionState(
    val languageData: LanguageApp,
    val onLanguageClick: (LanguageApp) -> Unit,
) {
    val expanded = mutableStateOf(false)
}
