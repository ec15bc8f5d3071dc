/*
 * Builds the paywall from a PaywallUiState. SubscriptionScreen stacks an invisible column (user
 * label, plan title, features, purchase status and terms link) under a horizontal pager that fills
 * the same box and draws one PaywallPage per page. renderSubscriptionStatus shows the cancel note,
 * a continue button whose spinner follows the purchase flow, and a trial price line for monthly
 * and annual offers that carry a discount. renderFooter shows the subscription terms plus EULA and
 * privacy links, which pass their taps back to the state object.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.theme.AppFonts
import json.provideDefaultDispatcher
import kotlinx.serialization.builtins.ListSerializer
import app.quiz.ui.FeatureList
import app.quiz.ui.PlanTitle
import app.quiz.ui.TermsLink
import app.quiz.ui.UserTypeLabel
import units.adaptiveSp
import java.util.UUID
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import components.Button
import androidx.compose.foundation.clickable
import kotlin.math.roundToInt
import localization.LocalizationKey
import app.config2.PaywallOffer as OfferType
import paywall.PaywallPage
import app.config2.PaywallUiState
import app.billing.IdleState as Idle
import app.billing.Purchasing
import theme.ButtonStyle
import app.theme.ColorPalette

// The paywall composables (status text, footer links, SubscriptionScreen), moved unchanged out of
// ui/AppUtils.kt so that the mappers left there build on their own.

// ── Subscription status text ─────────────────────────────────────────────

@Composable
fun renderSubscriptionStatus(viewModel: PaywallUiState) {
    val spinnerRotation = remember { mutableStateOf(40f) }
    val isPurchasing = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.padding(top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        dimmedText(
            text = viewModel.localizationService.getString(LocalizationKey.you_can_cancel),
        )

        Box(contentAlignment = Alignment.TopStart) {
            // isLoading is recomputed on each emission of purchaseFlow, because collectAsState
            // turns every emission into a recomposition of this button.
            Button(
                Modifier,
                ButtonStyle.Primary,
                onClick = {
                    viewModel.onContinueClick()
                },
                isLoading =
                    when (viewModel.purchaseFlow.collectAsState().value) {
                        // Idle is matched by equality and Purchasing by type; only a Purchasing
                        // state sets isLoading, and every other state, Idle included, sets it to
                        // false.
                        Idle -> false
                        is Purchasing -> true
                        else -> false
                    },
            ) {
                Text(
                    color = Color.White,
                    style =
                        TextStyle(
                            fontSize = 26.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                    // PaywallUiState carries no title, so the launch offer text is always shown.
                    text = "Launch Offer",
                )
            }
        }

        // Only MONTHLY and ANNUAL offers add a line under the button, and only when a discount is
        // present; any other offer, or a null discount, adds nothing.
        when (viewModel.offer) {
            OfferType.MONTHLY -> {
                val price = viewModel.price
                val discount = viewModel.discount
                if (discount != null) {
                    val text =
                        remember {
                            // The localized template marks its slots with @; each @ becomes %s,
                            // and format fills the first slot with the discount and the second
                            // with the price. For example, the template "@ for the first month,
                            // then @" with "0.99" and "9.99" reads "0.99 for the first month, then
                            // 9.99".
                            viewModel.localizationService.getString(LocalizationKey.month_trial)
                                .replace("@", "%s")
                                .format(
                                    discount,
                                    price,
                                )
                        }
                    dimmedText(text = text)
                }
            }
            OfferType.ANNUAL -> {
                val price = viewModel.price
                val discount = viewModel.discount
                if (discount != null) {
                    val text =
                        remember {
                            // Same substitution as in the monthly case, using the yearly template;
                            // the argument order, discount then price, must match the order of the
                            // template's slots.
                            viewModel.localizationService.getString(LocalizationKey.year_trial)
                                .replace("@", "%s")
                                .format(
                                    discount,
                                    price,
                                )
                        }
                    dimmedText(text = text)
                }
            }
            else -> {}
        }
    }
}

// ── Footer links ─────────────────────────────────────────────────────────

@Composable
fun renderFooter(
    modifier: Modifier,
    viewModel: PaywallUiState,
) {
    // The column fills the whole space; the modifier passed in is not applied here but is handed
    // on to TermsLink.
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this box all the height the link row leaves over, and the terms block
        // is centred inside it, so the EULA and PRIVACY row sits at the bottom.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TermsLink(viewModel, modifier)

                // Uses the same 55% colour as dimmedText but is smaller, keeps its default
                // alignment, and has 12 dp of space below it.
                Text(
                    text = viewModel.localizationService.getString(LocalizationKey.subscriptions_terms),
                    modifier = Modifier.padding(bottom = 12.dp),
                    color = ColorPalette.primaryText.copy(alpha = 0.55f),
                    fontSize = 14.sp,
                    fontFamily = AppFonts.firaSansCondensedRegular,
                )
            }
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The separator is part of this text, so tapping " | " also calls onEulaClick.
            Text(
                text = "EULA | ",
                modifier =
                    Modifier.padding(bottom = 16.dp).clickable {
                        viewModel.onEulaClick()
                    },
                color = ColorPalette.primaryText,
                fontSize = 16.sp,
                fontFamily = AppFonts.bebasNeueBold,
            )

            Text(
                text = "PRIVACY",
                modifier =
                    Modifier.padding(bottom = 16.dp).clickable {
                        viewModel.onPrivacyClick()
                    },
                color = ColorPalette.primaryText,
                fontSize = 16.sp,
                fontFamily = AppFonts.bebasNeueBold,
            )
        }
    }
}

// ── Main paywall composable ──────────────────────────────────────────────

@Composable
fun SubscriptionScreen(
    modifier: Modifier,
    viewModel: PaywallUiState,
) {
    val pagerState = rememberPagerState(pageCount = { 0 })
    // Holds the pager's current page index as an Int; each PaywallPage receives it, and the effect
    // below keeps it in step with the pager.
    val paywallFadeAlpha = remember { mutableStateOf(0) }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Invisible column; the pager is drawn over it at the same size.
        Column(
            modifier =
                Modifier.fillMaxWidth()
                    .padding(horizontal = 30.dp, vertical = 24.dp)
                    .alpha(0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The sections appear top to bottom in this order, and since the column sets the box's
            // size, they decide how much room the pager gets.
            UserTypeLabel(viewModel)
            PlanTitle(viewModel)
            FeatureList(viewModel)

            renderSubscriptionStatus(viewModel)

            TermsLink(viewModel)
        }

        // matchParentSize gives the pager exactly the box's size, which the invisible column
        // determines; the pager is drawn after the column, so it appears on top.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.matchParentSize(),
        ) { page ->
            PaywallPage(viewModel, page, paywallFadeAlpha)
        }
    }

    // snapshotFlow emits whenever currentPage changes, and each page index is copied into
    // paywallFadeAlpha; the effect restarts if a different viewModel is passed in.
    LaunchedEffect(viewModel) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            paywallFadeAlpha.value = page
        }
    }
}
