package panels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.expand.ExpandableSection
import app.navigation.action.OpenSceneForReplay
import app.sylerel.ui.SentenceDranefenAdapter
import app.sylerel.ui.SyleRelState
import app.sylerel.ui.WordActionCallback
import app.text2.TextValue
import app.theory4.ExampleConstructorItem
import app.theory4.SentenceConstructorItem
import app.theory4.TableConstructorItem
import app.theory4.TheorySentence
import app.theory4.TheorySentenceItem
import app.theory4.TheoryWordItem
import com.prinolix.ed.workbook.WorkbookViewModel
import dranefen.InputChangeLambda
import dranefen.SentenceViewModel
import elvazo.vocab.StateUpdateLambda
import elvazo.vocab.SyleRelViewModel
import localization.LocalizationKey
import localization.StringTable
import section.SectionsScope

/**
 * The workbook: its three sections as tabs (the view model's state is the open one): the words, the
 * sentences and the quiz's mistakes. A progress indicator shows while it loads; a bar while a
 * word is being stored or removed. The tabs and page switches have no label of the app's own, so
 * they carry plain words.
 */
@Composable
fun WorkbookScreen(viewModel: WorkbookViewModel) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth()) {
            viewModel.sections.forEachIndexed { index, section ->
                Tab(
                    modifier = Modifier.weight(1f),
                    selected = viewModel.state.value == index,
                    selectedContentColor = MaterialTheme.colorScheme.primary,
                    unselectedContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    onClick = { viewModel.state.value = index },
                    text = { Text(if (section is SyleRelViewModel) "Words" else if (section is SentenceViewModel) "Sentences" else "Mistakes") },
                )
            }
        }
        if (viewModel.isSubmitting.value) LinearProgressIndicator(Modifier.fillMaxWidth())
        if (viewModel.isLoading.value) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else {
            when (val section = viewModel.sections[viewModel.state.value]) {
                is SyleRelViewModel -> WordsSection(section)
                is SentenceViewModel -> SentencesSection(section)
                is SectionsScope -> MistakesSection(section, viewModel)
            }
        }
    }
}

/** Two page switches: the view model's pages, [labels] in page order, the open one [selected]. */
@Composable
private fun PageSwitch(labels: List<String>, selected: Int, onSelect: (Int) -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        labels.forEachIndexed { index, label ->
            TextButton(onClick = { onSelect(index) }) {
                Text(label, color = if (index == selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/**
 * W1: the words of the completed scenes (the first grid) and the player's own words (the second),
 * alphabetical under their letters; the typed text narrows the list. A card shows the word and its
 * translation, plays it, spells it letter by letter, and adds it to or takes it off the player's
 * words.
 */
@Composable
private fun WordsSection(section: SyleRelViewModel) {
    Column(Modifier.fillMaxSize()) {
        PageSwitch(listOf("All", "Saved"), section.highlightIndex.value) { StateUpdateLambda(section, 2).invoke(it) }
        TextField(section.text.value, { StateUpdateLambda(section, 0).invoke(it) }, Modifier.fillMaxWidth().padding(horizontal = 8.dp), singleLine = true)
        val grid = section.actions[section.highlightIndex.value.coerceIn(0, section.actions.lastIndex)]
        val typed = section.text.value.trim()
        val entries = grid.groupByFirstLetter().filter {
            typed.isEmpty() || (it is SyleRelState && (it.frame.originalWord.contains(typed, true) || it.frame.translatedWord.orEmpty().contains(typed, true)))
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
            entries.forEach { entry ->
                when (entry) {
                    is TextValue -> Text(entry.text.uppercase(), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 8.dp))
                    is SyleRelState -> WordCard(entry, section.localizationService)
                }
            }
        }
    }
}

/** A word: a tap on it opens or closes its example sentences, each spoken when tapped. */
@Composable
private fun WordCard(state: SyleRelState, strings: StringTable) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Row(Modifier.clickable(onClick = WordActionCallback(state, 0)), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(state.frame.originalWord, style = MaterialTheme.typography.bodyLarge)
            Text(state.frame.translatedWord.orEmpty(), style = MaterialTheme.typography.bodyMedium)
        }
        if (state.expanded.value) {
            val examples = sentenceTexts(listOfNotNull(state.frame.exampleSentence))
            if (examples.isNotEmpty()) Text(strings.getString(LocalizationKey.example), style = MaterialTheme.typography.labelMedium)
            examples.forEach { sentence ->
                Text(sentence, Modifier.fillMaxWidth().clickable { SentenceDranefenAdapter(state).invoke(sentence) }.padding(horizontal = 16.dp, vertical = 6.dp))
            }
        }
        Row {
            TextButton(onClick = WordActionCallback(state, 3)) { Text("Play") }
            TextButton(onClick = WordActionCallback(state, 4)) { Text("Spell") }
            // A word of the player's own (the grid marks it) can be taken off; any other added.
            if (state.initialExpanded.value) {
                TextButton(onClick = WordActionCallback(state, 2)) { Text(strings.getString(LocalizationKey.delete_from_workbook)) }
            } else {
                TextButton(onClick = WordActionCallback(state, 1)) { Text(strings.getString(LocalizationKey.add_to_work_book)) }
            }
        }
    }
}

/** The texts of a workbook theory's content entries (or of sentences), one a sentence: its words' values. */
private fun sentenceTexts(entries: List<Any>): List<String> = entries.flatMap { entry ->
    when (entry) {
        is TheorySentence -> listOf(entry)
        is SentenceConstructorItem -> listOf(entry.sentence)
        is ExampleConstructorItem -> entry.example.items.orEmpty()
        is TableConstructorItem -> entry.table.tableRows.orEmpty().flatMap { (it as? List<*>).orEmpty() }
        else -> emptyList()
    }
}.filterIsInstance<TheorySentence>().flatMap { it.items.orEmpty() }.filterIsInstance<TheorySentenceItem>().map { item ->
    item.words.filterIsInstance<TheoryWordItem>().mapNotNull { it.value }.joinToString(" ")
}.filter { it.isNotBlank() }

/** A theory: its title, a tap opens or closes it; open, its sentences, each tapped [onSentence]. */
@Composable
private fun TheorySection(item: ExpandableSection, onSentence: ((String) -> Unit)?, trailing: @Composable () -> Unit = {}) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                item.title.orEmpty(),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(1f).clickable { item.expanded.value = !item.expanded.value }.padding(8.dp),
            )
            trailing()
        }
        if (item.expanded.value) {
            sentenceTexts(item.list).forEach { sentence ->
                Text(
                    sentence,
                    modifier = Modifier.fillMaxWidth().let { if (onSentence != null) it.clickable { onSentence(sentence) } else it }
                        .padding(horizontal = 16.dp, vertical = 6.dp),
                )
            }
        }
    }
}

/**
 * W2: the sentences of the completed scenes' topics and grammar, a page each; a tapped sentence is
 * spoken; the typed text narrows the theories to those that hold it.
 */
@Composable
private fun SentencesSection(section: SentenceViewModel) {
    Column(Modifier.fillMaxSize()) {
        PageSwitch(listOf("Topics", "Grammar"), section.selectedIndexState.value) { InputChangeLambda(section, 2).invoke(it) }
        TextField(section.textState.value, { InputChangeLambda(section, 0).invoke(it) }, Modifier.fillMaxWidth().padding(horizontal = 8.dp), singleLine = true)
        val page = section.sentenceItems[section.selectedIndexState.value.coerceIn(0, section.sentenceItems.lastIndex)]
        val typed = section.textState.value.trim()
        val theories = page.items.filter { item ->
            typed.isEmpty() || item.title.orEmpty().contains(typed, true) || sentenceTexts(item.list).any { it.contains(typed, true) }
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
            theories.forEach { item -> TheorySection(item, item::emitText) }
        }
    }
}

/**
 * W3: the theories of the games failed in the quizzes, each with the control that practises it
 * again (the scene's theory re-practice).
 */
@Composable
private fun MistakesSection(section: SectionsScope, viewModel: WorkbookViewModel) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
        section.replayKeys.zip(section.expandableSections).forEach { (key, item) ->
            TheorySection(item, null) {
                TextButton(onClick = { viewModel.events.tryEmit(OpenSceneForReplay(key.sceneId, key.theoryData.id)) }) {
                    Text(viewModel.localizationService.getString(LocalizationKey.quiz_revize_topic))
                }
            }
        }
    }
}
