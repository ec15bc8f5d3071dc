package rx

import androidx.lifecycle.viewModelScope
import com.prinolix.ed.shop.subscribe.SubscriptionScreenViewModel
import kotlinx.coroutines.launch

// Every toolbar event reloads the plans, as the shop reloads its items on the same events.
class SubscriptionToolbarHandler(private val viewModel: SubscriptionScreenViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        viewModel.viewModelScope.launch(block = LoadPlansCoroutine(viewModel))
    }
}
