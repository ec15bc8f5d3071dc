package findwords

import app.analytics.AnalyticsReporter
import dialogue4.DialogueBuilder

/**
 * The find-words counterpart of FastRoundTracker: reports through the analytics reporter and
 * builds the game details with the dialogue builder.
 */
class FindWordsProgressTracker(
    val developerAnalyticsRepository: AnalyticsReporter,
    val findWordsRepository: DialogueBuilder,
)
