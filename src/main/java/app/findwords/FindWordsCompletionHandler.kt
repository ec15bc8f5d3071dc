package app.findwords

import app.arcade.sync.ArcadeRepository
import app.result.RemoteSuccessResult
import app.result.Result
import app.util.ComponentHelper

class FindWordsCompletionHandler(private val helper: ComponentHelper, private val flag: Boolean) {

    suspend fun invoke(): Result {
        // The flag is logged only when the update succeeded
        val arcadeRepository = helper.primary as ArcadeRepository
        val result = arcadeRepository.arcadeNetworkRepository.api.updateUserType(flag)
        if (result is RemoteSuccessResult) {
            helper.logUserType(flag)
        }
        // Failures come back unchanged, with nothing logged.
        return result
    }
}
