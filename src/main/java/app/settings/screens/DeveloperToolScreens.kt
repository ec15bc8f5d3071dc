package app.settings.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import com.prinolix.ed.settings.ui.developer.arcade.ArcadeDeveloperScreenViewModel
import com.prinolix.ed.settings.ui.faq.SettingsFaqScreenViewModel

/**
 * The arcade games the developer can open directly; a tap runs the game's own navigation.
 */
@Composable
fun ArcadeDeveloperScreen(viewModel: ArcadeDeveloperScreenViewModel) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        viewModel.arcadeGames.forEach { game ->
            Text(
                game.title,
                modifier = Modifier.fillMaxWidth().clickable(onClick = game.onClick).padding(16.dp),
            )
        }
    }
}

/**
 * The questions in the view model's order; each string array holds the question and then its
 * answer.
 */
@Composable
fun FaqScreen(viewModel: SettingsFaqScreenViewModel) {
    LazyColumn(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        items(viewModel.faqItems) { item ->
            val texts = stringArrayResource(item.arrayRes)
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                texts.forEach { Text(it) }
            }
        }
    }
}
