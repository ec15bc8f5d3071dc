package app.findwords

import app.arcade.sync.ArcadeRepository
import app.result.RemoteSuccessResult
import app.result.Result
import analytics.AnalyticsEvent
import app.analytics2.ScreenViewLogger
import triples.DependencyTriple

/**
 * Reports a find-words outcome through the arcade API and returns that API result unchanged. A win
 * or loss event is logged only after a RemoteSuccessResult.
 */
class FindWordsCompletionHandler(private val helper: DependencyTriple, private val flag: Boolean) {

    suspend fun invoke(): Result {
        // The flag is logged only when the update succeeded
        val arcadeRepository = helper.first as ArcadeRepository
        // true counts as a win and picks findword_win; false picks findword_loose.
        val result = arcadeRepository.arcadeNetworkRepository.api.reportArcade(flag)
        if (result is RemoteSuccessResult) {
            (helper.third as ScreenViewLogger).eventService.log(if (flag) AnalyticsEvent.findword_win else AnalyticsEvent.findword_loose)
        }
        return result
    }
}
