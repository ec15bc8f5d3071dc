package paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.config2.PaywallUiState
import app.quiz.ui.FeatureList
import app.quiz.ui.PlanTitle
import app.quiz.ui.TermsLink
import app.quiz.ui.UserTypeLabel
import ui.renderSubscriptionStatus

/**
 * One page of the paywall pager: the same label, plan, features, status and terms link that size
 * the screen, shown only while [page] is the pager's current page ([currentPage]).
 */
@Composable
fun PaywallPage(viewModel: PaywallUiState, page: Int, currentPage: MutableState<Int>) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 30.dp, vertical = 24.dp)
            .alpha(if (currentPage.value == page) 1f else 0f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        UserTypeLabel(viewModel)
        PlanTitle(viewModel)
        FeatureList(viewModel)
        renderSubscriptionStatus(viewModel)
        TermsLink(viewModel)
    }
}
