/*
 * Runs the status update for one page with a holder built from the stats flow's sync source and
 * kind, clears the loading flag, and reports a failed result as no-internet or a dismissible
 * error.
 */
package app.profile.tasks

import app.result.NoConnectionError
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.status3.StatusDomainServiceHolderWithKind
import profilestats.ProfileStatsFlow
import app.status3.StatusUpdateSuspend
import com.prinolix.ed.profile.ProfileScreenViewModel

/** Runs the status update for [pageIndex] and reports failures on [model]. */
class RefreshStatsJob(
    private val model: ProfileScreenViewModel,
    private val pageIndex: Int
) {
    suspend fun run() {
        // Throws ClassCastException when statusCache is not a ProfileStatsFlow.
        val res = StatusUpdateSuspend((model.statusCache as ProfileStatsFlow).let { StatusDomainServiceHolderWithKind(it.statusSync, it.kind) }, pageIndex)
        model.isLoading.value = false
        when (res) {
            is RemoteSuccessResult -> {}
            is RemoteErrorResult ->
                if (res.error is NoConnectionError) model.showNoInternetError()
                else model.showDismissibleUnknownError()
        }
    }
}
