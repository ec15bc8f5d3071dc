/*
 * Reacts to values from several view model flows and turns them into UI flags and alerts. Each
 * kind casts the incoming value to the type it expects, so a value of another type throws
 * ClassCastException.
 */
package adventure.display

import ads.result.LoadResult
import ads.result.LoadedState
import ads.result.PurchaseState
import ads.result.ReadyState
import ads.result.ShowCompleteResult
import ads.result.ShowFailedResult
import ads.result.ShowSkippedResult
import alert.AlertType
import alert.OfferEvent
import app.billing.IdleState
import app.billing.ProgressState
import app.billing.Purchasing
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// kind selects which of the view model's flows this collector reacts to.
internal class ViewModelCollector(
    private val viewModel: SceneDisplayViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Kinds 0, 1 and 2 each handle one value type; any other kind, negative ones included,
        // handles a PurchaseState.
        when (kind) {

            // Only a success reacts, by emitting ENERGY_OFFER; an error result is ignored.
            0 -> when (value as Result) {

                is RemoteSuccessResult -> {
                    viewModel.appForegroundService.alerts.tryEmit(OfferEvent(AlertType.ENERGY_OFFER))
                }

                is RemoteErrorResult -> {}
            }

            // Skip stays visible only while a purchase is in progress.
            1 -> when (value as ProgressState) {
                IdleState -> viewModel.isSkipVisible.value = false

                is Purchasing -> viewModel.isSkipVisible.value = true
            }

            2 -> when (value as LoadResult) {
                LoadedState, ReadyState -> viewModel.isAnswerSubmitted.value = true

                else -> viewModel.isAnswerSubmitted.value = false
            }

            else -> when (val item = value as PurchaseState) {
                is ShowCompleteResult -> {
                    viewModel.isSkipVisible.value = false
                    // A failed completion only hides skip; a successful one also emits
                    // ENERGY_OFFER and shows the dialog for the current scene id.
                    if (item.success) {
                        viewModel.appForegroundService.alerts.tryEmit(OfferEvent(AlertType.ENERGY_OFFER))
                        viewModel.showErrorDialog(viewModel.sceneAudioPlayer.currentSceneId())

                        // Replaces the recorder's stored result with ShowSkippedResult, so the
                        // completed result does not remain its current value.
                        viewModel.sceneAudioRecorder.recorder.resultFlow
                            .update { ShowSkippedResult }
                    }
                }

                // A failed show brings the skip control back.
                ShowFailedResult -> {
                    viewModel.isSkipVisible.value = true
                }

                else -> {
                    viewModel.isSkipVisible.value = false
                }
            }

        }
    }

}
