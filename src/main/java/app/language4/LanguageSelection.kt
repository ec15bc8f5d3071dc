/*
 * Holds a language, its selection callback and a Compose expanded flag starting false.
 */
package app.language4

import androidx.compose.runtime.mutableStateOf
import app.language3.LanguageApp

class LanguageSelection(
    val language: LanguageApp,
    val onLanguageSelected: (LanguageApp) -> Unit
) {
    val expanded = mutableStateOf(false)
}
