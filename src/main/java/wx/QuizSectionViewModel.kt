package wx

import androidx.compose.runtime.mutableStateListOf
import app.dispatch.DispatcherKind
import app.dispatch.DispatcherScope
import app.dispatch.IoDispatcher
import app.expand.ExpandableSection
import app.replay.ReplayTheoryKey
import kotlinx.coroutines.flow.MutableSharedFlow
import localization.StringTable
import section.SectionsScope

/**
 * The workbook's third section (QuizTab): the theories the player can replay. It is the one
 * section on the IO dispatcher, which is how WorkbookEventCollector finds it to mirror the replay
 * keys into it.
 */
class QuizSectionViewModel(
    subject: MutableSharedFlow<Any>,
    localizationService: StringTable,
    actions: MutableSharedFlow<Any>,
) : DispatcherScope(), SectionsScope {

    override val replayKeys = mutableStateListOf<ReplayTheoryKey>()

    override val expandableSections = mutableStateListOf<ExpandableSection>()

    override fun dispatcher(): DispatcherKind = IoDispatcher.INSTANCE
}
