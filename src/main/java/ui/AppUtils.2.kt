package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.Button
import components.clickable
import kotlin.math.roundToInt
import localization.LocalizationKey
import paywall.OfferType
import app.config2.PaywallAction
import paywall.PaywallPage
import app.config2.PaywallUiState
import purchase.Idle
import app.billing.Purchasing
import app.theme.AppFonts
import theme.ButtonStyle
import app.theme.ColorPalette

@JvmField
var b = 7

@JvmField
val defaultInstance = n2.g_2()

// ── Subscription status text ─────────────────────────────────────────────

@Composable
fun renderSubscriptionStatus(viewModel: PaywallUiState) {
    val spinnerRotation = remember { mutableStateOf(40f) }
    val isPurchasing = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.padding(top = 24.dp),
        verticalArrangement = Arrangement.c,
        horizontalAlignment = o6.a_2.e0,
    ) {
        dimmedText(
            text = viewModel.localizationService.getString(LocalizationKey.you_can_cancel),
        )

        Box(contentAlignment = o6.a_2.R) {
            Button(
                Modifier,
                ButtonStyle.Primary,
                onClick = {
                    viewModel.fireEvent(PaywallAction.countTwo)
                },
                isLoading =
                    when (viewModel.purchaseFlow.collectAsState().value) {
                        Idle -> false
                        is Purchasing -> true
                    },
            ) {
                Text(
                    color = Color.White,
                    style =
                        TextStyle(
                            fontSize = 26.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                    text = viewModel.title ?: "Launch Offer",
                )
            }
        }

        when (viewModel.offer) {
            OfferType.LaunchTrial -> {
                val price = viewModel.price
                val discount = viewModel.discount
                // When discount is null, no trial line is shown at all.
                if (discount != null) {
                    val text =
                        remember {
                            // Each "@" becomes "%s", so format fills the placeholders in order:
                            // discount first, then price. "@ off, then @" with "50%" and "9.99"
                            // gives "50% off, then 9.99". The remember has no keys, so the text is
                            // built once and does not follow later changes to discount or price.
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
            OfferType.YearTrial -> {
                val price = viewModel.price
                val discount = viewModel.discount
                if (discount != null) {
                    val text =
                        remember {
                            // Same placeholder rule as the month trial: the first "@" takes
                            // discount and the second takes price.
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
    Column(
        modifier = androidx.compose.foundation.layout.e_2.e(Modifier).padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.e,
        horizontalAlignment = o6.a_2.e0,
    ) {
        // Weight 1 gives this Box all the height the link row does not use, which pins the EULA
        // and privacy links to the bottom of the column.
        Box(modifier = Modifier.weight(1f), contentAlignment = o6.a_2.V) {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = o6.a_2.e0,
            ) {
                TermsLink(viewModel, modifier)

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
            horizontalArrangement = Arrangement.a,
            verticalAlignment = o6.a_2.a0_3,
        ) {
            Text(
                text = "EULA | ",
                modifier =
                    Modifier.padding(bottom = 16.dp).clickable {
                        viewModel.fireEvent(PaywallAction.NavigateEula)
                    },
                color = ColorPalette.primaryText,
                fontSize = 16.sp,
                fontFamily = AppFonts.bebasNeueBold,
            )

            Text(
                text = "PRIVACY",
                modifier =
                    Modifier.padding(bottom = 16.dp).clickable {
                        viewModel.fireEvent(PaywallAction.NavigatePrivacy)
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
    val paywallFadeAlpha = remember { mutableStateOf(0) }
    Box(
        modifier = modifier,
        contentAlignment = o6.a_2.R,
    ) {
        // Invisible column; the pager is drawn over it at the same size.
        Column(
            modifier =
                androidx.compose.foundation.layout.e_2.g(Modifier)
                    .padding(horizontal = 30.dp, vertical = 24.dp)
                    .alpha(0f),
            verticalArrangement = Arrangement.c,
            horizontalAlignment = o6.a_2.e0,
        ) {
            UserTypeLabel(viewModel)
            PlanTitle(viewModel)
            FeatureList(viewModel)

            renderSubscriptionStatus(viewModel)

            TermsLink(viewModel)
        }

        // matchParentSize does not count toward the Box's own size, so the invisible column sets
        // the screen's size and the pager fills it.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.matchParentSize(),
        ) { page ->
            PaywallPage(viewModel, page, paywallFadeAlpha)
        }
    }

    LaunchedEffect(viewModel) {
        // snapshotFlow emits only when currentPage actually changes, so a new page index is
        // written once per page switch. Keying the effect on viewModel restarts the collection
        // when the view model changes.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            paywallFadeAlpha.value = page
        }
    }
}

// ── Layout container ─────────────────────────────────────────────────────

@Composable
fun ContentContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Layout(content = content, modifier = modifier, measurePolicy = w.d1_2.f)
}

/** Lays this view out at the root position of [layoutNode], keeping its measured size. */
fun n2.f_2.placeCentered(layoutNode: androidx.compose.ui.node.a_2) {
    val position = androidx.compose.ui.layout.a_2.m(layoutNode.b0.b)
    val x = d1.c_2.c(position).roundToInt()
    val y = d1.c_2.d(position).roundToInt()
    // Right and bottom are offset from the rounded origin by the measured size, so the view is
    // moved without being resized. For example, a position of (10.6, 3.2) and a 100×40 measurement
    // give bounds (11, 3, 111, 43).
    layout(x, y, measuredWidth + x, measuredHeight + y)
}
