/*
 * Reloads the data of each workbook section and records which section and entry match the workbook
 * arguments. refresh walks the sections in order. SyleRelViewModel sections get freshly loaded
 * theory items, and SentenceViewModel sections get topics and grammar. Each search id that is
 * found writes the section index to the view model's state, which WorkbookScrollCoroutine passes
 * to the pager, so the last matching section wins.
 */
package app.navigation.action

import androidx.lifecycle.SavedStateHandle
import app.navigation2.WorkbookArgs
import app.voice.SpeechSource
import app.drararo.ThemeVariant
import com.prinolix.ed.workbook.WorkbookViewModel
import elvazo.vocab.SyleRelViewModel
import dranefen.SentenceViewModel
import workbook.WorkbookTheoryModel

class WorkbookRefreshCoroutine(
    val workbookModel: WorkbookViewModel,
    val workbookArguments: SavedStateHandle
) {

    suspend fun refresh() {
        // i is the section's pager index; sections of any other type are skipped.
        workbookModel.sections.forEachIndexed { i, section ->
            when (section) {
                is SyleRelViewModel -> {
                    val wordFrames = workbookModel.theoryItemLoader.loadTheoryItems()
                    val args = workbookArguments.getArgs<WorkbookArgs>()
                    // Passes 0 here, against 2 and 1 for grammar and topics below; a null result
                    // means there is no match to select.
                    val searchId = WorkbookViewModel.collectMatchingIds(workbookModel, args, 0)
                    if (searchId != null) {
                        workbookModel.state.value = i
                    }
                    section
                        .actions
                        .forEachIndexed { index, theoryItemActionListenerSet ->
                            if (theoryItemActionListenerSet.repository == ThemeVariant.LIGHT) {
                                // Light sets get every frame plus the search id; if several sets
                                // are light, the last one's index stays in highlightIndex.
                                theoryItemActionListenerSet.updateFrames(wordFrames, searchId)
                                if (searchId != null) {
                                    section.highlightIndex.value = index
                                }
                            } else if (theoryItemActionListenerSet.repository == ThemeVariant.DARK) {
                                // Dark sets get only personal frames and never a search id, so
                                // they are not highlighted.
                                theoryItemActionListenerSet.updateFrames(
                                    wordFrames.filter {
                                        it.isPersonal
                                    },
                                    null
                                )
                            }
                        }
                }

                is SentenceViewModel -> {
                    // Both lists are loaded again for each SentenceViewModel section.
                    val topics = workbookModel.topicsLoader.fetchAll() as List<WorkbookTheoryModel>
                    val grammar = workbookModel.grammarLoader.fetchAll() as List<WorkbookTheoryModel>
                    val grammarSearchId = WorkbookViewModel.collectMatchingIds(
                        workbookModel,
                        workbookArguments.getArgs<WorkbookArgs>(),
                        2
                    )
                    if (grammarSearchId != null) {
                        workbookModel.state.value = i
                    }
                    val topicSearchId = WorkbookViewModel.collectMatchingIds(
                        workbookModel,
                        workbookArguments.getArgs<WorkbookArgs>(),
                        1
                    )
                    // Grammar and topic matches both store the same index i, so either one selects
                    // this section.
                    if (topicSearchId != null) {
                        workbookModel.state.value = i
                    }

                    section
                        .sentenceItems
                        .forEachIndexed { index, sentenceAttachSet ->
                            if (sentenceAttachSet.repository == SpeechSource.GRAMMAR) {
                                // Grammar and topics attach sets each get their own search id; the
                                // last set whose id is non-null decides selectedIndexState.
                                sentenceAttachSet.updateItems(grammar, grammarSearchId)
                                if (grammarSearchId != null) {
                                    section.selectedIndexState.value = index
                                }
                            } else if (sentenceAttachSet.repository == SpeechSource.TOPICS) {
                                sentenceAttachSet.updateItems(topics, topicSearchId)
                                if (topicSearchId != null) {
                                    section.selectedIndexState.value = index
                                }
                            }
                        }
                }
            }
        }
        // Cleared only after every section has been processed.
        workbookModel.isLoading.value = false
    }
}
