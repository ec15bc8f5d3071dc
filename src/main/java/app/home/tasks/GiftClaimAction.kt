/*
 * A zero-argument callback, used as a gift alert's positive action, that launches a claim on the
 * view model's scope.
 */
package app.home.tasks

import androidx.lifecycle.viewModelScope
import com.prinolix.ed.home.HomeScreenViewModel
import app.event.GiftAlert
import kotlinx.coroutines.launch

class GiftClaimAction(
    private val viewModel: HomeScreenViewModel,
    private val gift: GiftAlert,
    private val kind: Int
) : () -> Unit {
    override operator fun invoke() {
        // Kind 0 claims coins; any other kind claims experience.
        if (kind == 0) viewModel.viewModelScope.launch { CoinsGiftClaimer(viewModel, gift)(this) }
        else viewModel.viewModelScope.launch { ExperienceGiftClaimer(viewModel, gift)(this) }
    }
}
