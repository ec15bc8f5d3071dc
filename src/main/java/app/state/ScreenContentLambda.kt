/*
 * Holds the composable content for three screens in one callable, chosen by lambdaId: a paged info
 * item (id 0), the main panel with banner and footer (id 1), and the scrolling shop page (any
 * other id). The three captured slots are untyped, and each branch casts them to what it needs, so
 * the constructor arguments must match the id or the casts throw. Only id 0 reads the invoke
 * argument.
 */
package app.state

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import banner.Banner
import bottom.Footer
import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import com.prinolix.ed.shop.ShopScreenViewModel
import footer.FooterState
import pageactions.PageClickAction
import pages.InfoPage
import panel.PanelState
import sections.Panel
import sections.ShopSecondarySection
import shopcatalog.ShopCatalog
import shopcatalog.ShopFooter
import shopheader.ShopHeader
import shopsections.ShopPrimarySection
import shopstate.ShopAction
import shopstate.ShopUiState
import spacing.VerticalSpacer
import text.TextKey

class ScreenContentLambda(
    private val captured0: Any?,
    private val captured1: Any?,
    private val captured2: Any?,
    private val lambdaId: Int
) {
    // Content shown inside the animated visibility block (lambda id 1).
    constructor(
        panelState: PanelState,
        bannerState: MutableState<*>?,
        footerState: FooterState
    ) : this(panelState, footerState, bannerState, 1)

    @Composable
    operator fun invoke(p1: Any?) {
        when (lambdaId) {
            0 -> {
                val index = (p1 as Number).toInt()
                val viewModel = captured0 as MainScreenViewModel
                val appName = viewModel.textProvider.getText(TextKey.prinolix)
                val currentScreen = captured1 as List<*>
                // getOrNull gives null for an index outside the list, so an out-of-range page
                // shows an empty string. For example, index 5 in a 3-item list yields "".
                val currentItem = (currentScreen.getOrNull(index) as String?) ?: ""
                // Index 0 uses the first icon resource, and every other index uses the second.
                val navIcon = if (index == 0) 0x7f080256 else 0x7f080257
                InfoPage(
                    navIcon,
                    currentItem,
                    appName,
                    PageClickAction(captured2 as MutableState<*>, currentScreen, viewModel, 7)
                )
            }
            1 -> {
                val panelState = captured0 as PanelState
                // bannerState sits in captured2 and footerState in captured1, matching the
                // secondary constructor's swapped order.
                val bannerState = captured2 as MutableState<*>?
                val footerState = captured1 as FooterState
                Column(Modifier.fillMaxSize()) {
                    // weight(1f) gives the panel all the height left after the bottom column is
                    // measured.
                    Panel(panelState, Modifier.weight(1.0f))
                    // spacedBy adds 8 dp between children. With a banner, that puts 8 + 10 + 8 =
                    // 26 dp between banner and footer. Without one, the footer sits 18 dp below
                    // the column top, counting the spacer.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        if (bannerState != null) {
                            Banner(bannerState, Modifier)
                        }
                        VerticalSpacer(10.dp)
                        Footer(footerState, Modifier.padding(bottom = 10.dp))
                    }
                }
            }
            else -> {
                val scrollState = captured0 as ScrollState
                val state = captured1 as State<ShopUiState>
                val viewModel = captured2 as ShopScreenViewModel
                val modifier = Modifier.verticalScroll(scrollState)
                // This spacer is emitted before the Column, so it lies outside the scrolled area.
                VerticalSpacer(8.dp)
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically)
                ) {
                    ShopHeader(uiState = state.value)
                    // Primary and secondary sections appear only when their item lists are
                    // non-empty, while header, catalog and footer always show.
                    if (state.value.primaryItems.isNotEmpty()) {
                        ShopPrimarySection(uiState = state.value, viewModel = viewModel)
                    }
                    ShopCatalog(uiState = state.value, viewModel = viewModel)
                    if (state.value.secondaryItems.isNotEmpty()) {
                        ShopSecondarySection(Modifier.fillMaxWidth(), state.value, viewModel)
                    }
                    ShopFooter(footer = state.value.footerState, onAction = ShopAction(viewModel, 0))
                }
            }
        }
    }
}
