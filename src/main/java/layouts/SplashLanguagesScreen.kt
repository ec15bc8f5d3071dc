/*
 * Lays out a weighted, scrolling list of languages above a continue button that only appears once
 * the view model holds a selection. Each row reads its item's expanded state to pick bold or
 * normal weight, and a tap hands the row's language data to that item's own click handler. The
 * button calls onContinueClicked and reads isProcessing for its enabled state.
 */
package layouts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.prinolix.ed.intro.languages.SplashLanguagesScreenViewModel

/**
 * First-run language choice: the stored languages, each named in its own language; a tap selects
 * one (the picker's accept), and the selected language's button saves it and goes on.
 */
@Composable
internal fun SplashLanguagesScreen(viewModel: SplashLanguagesScreenViewModel) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        // weight(1f) gives the list only the height left over, so the button below stays on screen
        // however long the list grows.
        LazyColumn(Modifier.weight(1f)) {
            items(viewModel.lazyLanguages.languageItems) { item ->
                Text(
                    text = item.languageData.localisedName,
                    fontWeight = if (item.expanded.value) FontWeight.Bold else FontWeight.Normal,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { item.onLanguageClick(item.languageData) }
                        .padding(12.dp)
                )
            }
        }
        // Reading the state here recomposes the screen when the selection changes; while it is
        // null, no button is drawn.
        val selected = viewModel.selectedLanguage.value
        if (selected != null) {
            // Disabled while isProcessing is true, so a tap during processing does nothing.
            Button(
                onClick = { viewModel.onContinueClicked() },
                enabled = !viewModel.isProcessing.value,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The label comes from the selected language's own data, not from a localization
                // key.
                Text(selected.selectButtonText)
            }
        }
    }
}
