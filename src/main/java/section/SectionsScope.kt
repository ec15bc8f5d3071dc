package section

import app.expand.ExpandableSection
import app.replay.ReplayTheoryKey

/**
 * A workbook section that lists the theories to replay: the replay keys as they came, and one
 * expandable section per key in the same order (WorkbookEventCollector refills both together).
 */
interface SectionsScope {
    val replayKeys: MutableList<ReplayTheoryKey>
    val expandableSections: MutableList<ExpandableSection>
}
