/*
 * Draws the paywall's premium banner: a rounded box with a fixed background colour and extra
 * drawing from the paywall UI state, holding the subscription content. A circular action button
 * appears only when a click handler is given.
 */
package app.quiz.ui

// The premium banner of the paywall, moved unchanged out of AppUtils.kt (where it stood with the
// other paywall composables from AppUtils.4.kt) into its own file: it draws ui.SubscriptionScreen,
// so it builds together with ui/AppUtils.kt, while the rest of AppUtils.kt builds without it.

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import alignment.AlignmentKeys
import app.components.scaledDp
import app.compose4.DeferredCallback
import ui.SubscriptionScreen
import app.config2.PaywallButtonContents
import app.config2.PaywallUiState
import app.theme.TintStyle
import app.ui.layout.DispatchingLambda
import app.ui3.ActionButton

@Composable
fun PremiumBanner(
    viewModel: PaywallUiState,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // A null onClick means no button is drawn, so the banner then shows only the subscription
    // content.
    val click: (() -> Unit)? = onClick
    // Outer modifiers draw first, so the background fill is painted, then the drawBehind layer
    // over it, then the box's children on top.
    val bannerModifier = modifier
        .background(Color(4294966015L), RoundedCornerShape(24.dp))
        .drawBehind { DispatchingLambda(viewModel, 27).invoke(this) }
    Box(bannerModifier, contentAlignment = AlignmentKeys.bannerBoxAlignment) {
        // A fresh Modifier is used for the children, so the caller's modifier applies only to the
        // outer box.
        val companion = Modifier
        SubscriptionScreen(companion, viewModel)
        if (click != null) {
            val style = TintStyle.plain
            // The button is aligned inside the Box scope, then shifted 16 dp right and 16 dp up
            // from that aligned spot.
            val buttonModifier = companion.align(AlignmentKeys.closeButtonAlignment).offset(16.dp, (-16).dp)
            val elevation = scaledDp(1.2f)
            val shape = CircleShape
            // Keying remember on click rebuilds the callback only when a different handler
            // arrives, so recompositions with the same lambda reuse one instance.
            val callback = remember(click) { DeferredCallback(click, 27) }
            ActionButton(
                buttonModifier,
                style,
                shape,
                elevation,
                0L,
                { callback() },
                false,
                null,
                false,
                null,
                false,
                false,
                PaywallButtonContents.content,
            )
        }
    }
}
