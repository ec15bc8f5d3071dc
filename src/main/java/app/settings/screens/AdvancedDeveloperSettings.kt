package app.settings.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prinolix.ed.settings.ui.developer.advanced.AdvancedDeveloperSettingsViewModel
import settings.SettingsToggleItem

/**
 * The developer options that may be changed, one switch each, in the view model's order.
 */
@Composable
fun AdvancedDeveloperSettings(viewModel: AdvancedDeveloperSettingsViewModel) {
    LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(viewModel.toggleItems) { item -> SettingsToggleItemContent(item) }
    }
}

/**
 * One option row: its label and a switch. A change is shown at once and handed to the option.
 */
@Composable
fun SettingsToggleItemContent(item: SettingsToggleItem) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(item.text, modifier = Modifier.weight(1f))
        Switch(
            checked = item.enabled.value,
            onCheckedChange = { checked ->
                item.enabled.value = checked
                item.onChange(checked)
            },
        )
    }
}
