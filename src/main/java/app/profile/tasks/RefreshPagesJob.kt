/*
 * Fetches one page of status data through the stats query's repository, clears the loading flag
 * and then, on failure, shows either the no-internet message or a dismissible error.
 */
package app.profile.tasks

import app.result.NoConnectionError
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.status3.StatusDomainServiceHolder
import profilestats.ProfileStatsQuery
import app.status3.StatusFetchSuspend
import com.prinolix.ed.profile.ProfileScreenViewModel

/** Runs the status fetch for [pageIndex] and reports failures on [model]. */
class RefreshPagesJob(
    private val model: ProfileScreenViewModel,
    private val pageIndex: Int
) {
    suspend fun run() {
        val res = StatusFetchSuspend(StatusDomainServiceHolder((model.statusDao as ProfileStatsQuery).repository), pageIndex)
        // Cleared before the branch, so loading ends whatever the result.
        model.isLoading.value = false
        when (res) {
            is RemoteSuccessResult -> {}
            is RemoteErrorResult ->
                if (res.error is NoConnectionError) model.showNoInternetError()
                else model.showDismissibleUnknownError()
        }
    }
}
