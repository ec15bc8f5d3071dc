/*
 * Bundles several unrelated callables into one class, selected by the variant number given at
 * construction. Variants 0 to 5 are composable bodies that read the composer and change flags from
 * the invoke arguments and draw a word, a toggle icon, a list item, a settings header, an
 * expandable action row or a shop label. Variant 6 builds a delayed retry transition, and any
 * other variant compares both arguments with the stored pair. The untyped owner and modifier
 * fields are cast to a different type in each variant, so a caller must pass the types that the
 * chosen variant expects, or a ClassCastException is thrown.
 */
package app.audio.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.prinolix.ed.settings.ui.SettingsScreenViewModel
import com.prinolix.ed.shop.ShopScreenViewModel
import app.actions.ActionOwner
import app.blocks.basic.BasicBlock
import app.blocks.composite.CompositeBlock
import app.blocks.custom.CustomBlock
import app.blocks.extended.ExtendedBlock
import app.calendar.VipPackage
import app.clicks.ActionClickLambda
import app.components.ExtendedBlockView
import app.components.TextLabelFor
import app.components.clickableIcon
import app.device.DeviceType
import app.events.ShopScreenUiState
import app.factory.TransitionFactory
import app.fsm.GraphBuilder
import app.lesson.ListItemOwner
import app.navigation.BackButton
import app.scaffold.safeClickable
import app.scaffold.settingsRow
import app.theme.ColorPalette
import app.theme.TextStyleSpecs
import app.toggle.ToggleOwner
import app.transitions.DelayedTransition
import app.transitions.TransitionScope
import app.ui.common.UiScreens
import app.views.basic.BasicBlockView
import app.views.composite.CompositeBlockView
import app.views.custom.CustomBlockView
import app.widgets.ActionDetails
import app.widgets.ItemDetails
import kotlin.math.pow
import localization.LocalizationKey

class ScreenLambda(
    val owner: Any?,
    val variant: Int,
    val modifier: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Dispatches on the same variant as invoke; each branch begins with the Compose skip check
     * before reading any field.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun renderContent(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // When the change bits show no argument changed and the composer permits skipping,
                // the group is skipped and the earlier output is kept.
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Variant 0 expects a WordState as owner and a State<Boolean> as modifier.
                val text = (owner as WordState).word
                val style = TextStyleSpecs.defaultStyle
                val deviceType = UiScreens.getDeviceSize(composer)
                // The font size is 18 on compact devices and 20 on all others, converted to sp,
                // with a fixed line height of 22.
                val fontSize = if (deviceType == DeviceType.Compact) {
                    UiScreens.dpToSp(18.0f, composer)
                } else {
                    UiScreens.dpToSp(20.0f, composer)
                }
                val lineHeight = UiScreens.dpToSp(22.0f, composer)
                val color = ColorPalette.neutralGray
                val horizontalPadding: Float
                // The horizontal padding follows the same compact rule, 18 dp or 20 dp, applied to
                // both sides of a full-width text.
                if (UiScreens.getDeviceSize(composer) == DeviceType.Compact) {
                    horizontalPadding = 18.0f
                    UiScreens.scaledDp(18.0f, composer)
                } else {
                    horizontalPadding = 20.0f
                    UiScreens.scaledDp(20.0f, composer)
                }
                val paddedModifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding.dp)
                // Lifts the word slightly while the flag held in the state is set
                val verticalOffset: Float
                if ((modifier as State<Boolean>).value) {
                    verticalOffset = -3.0f
                    UiScreens.scaledDp(-3.0f, composer)
                } else {
                    verticalOffset = 0.0f
                }
                // softWrap is off, so the word stays on one line however narrow the padded width
                // is.
                Text(
                    text = text,
                    modifier = paddedModifier.offset(y = verticalOffset.dp),
                    color = color,
                    fontSize = fontSize,
                    fontFamily = style,
                    lineHeight = lineHeight,
                    softWrap = false,
                )
            }
            // Variant 1 expects a ToggleOwner as owner and a BoxScope as modifier, so the image is
            // centred in the enclosing Box.
            1 -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The drawable resource is chosen by the current isOn value, so the icon changes
                // whenever that state changes.
                val icon = if ((owner as ToggleOwner).isOn.value) 2131231186 else 2131231140
                val painter = painterResource(icon)
                val mod = with(modifier as BoxScope) { Modifier.align(Alignment.Center) }
                val size: Float
                // The icon is 32 dp square on compact devices and 40 dp on all others.
                if (UiScreens.getDeviceSize(composer) == DeviceType.Compact) {
                    size = 32.0f
                    UiScreens.scaledDp(32.0f, composer)
                } else {
                    size = 40.0f
                    UiScreens.scaledDp(40.0f, composer)
                }
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = mod.size(size.dp),
                )
            }
            // Variant 2 expects a ListItemOwner as owner and a State<Boolean> controlling the
            // details as modifier.
            2 -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                UiScreens.scaledDp(15.0f, composer)
                UiScreens.scaledDp(34.0f, composer)
                // The padding is asymmetric, 15 dp at the start and 34 dp at the end, plus 12 dp
                // above and below.
                val sidePadding = Modifier.padding(start = 15.dp, end = 34.dp)
                UiScreens.scaledDp(12.0f, composer)
                val columnModifier = sidePadding.padding(vertical = 12.dp)
                UiScreens.scaledDp(12.0f, composer)
                val item = owner as ListItemOwner
                val detailsVisible = modifier as State<Boolean>
                // The outer column puts 12 dp between the title and the body; the inner column
                // puts 16 dp between the block and the details.
                Column(
                    modifier = columnModifier,
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = item.title,
                        color = ColorPalette.neutralGray,
                        fontSize = UiScreens.dpToSp(20.0f, composer),
                        fontFamily = TextStyleSpecs.defaultStyle,
                        lineHeight = UiScreens.dpToSp(22.0f, composer),
                    )
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The block view is chosen by the runtime type of the content; a content
                        // of any other type draws nothing.
                        when (val content = item.content) {
                            is BasicBlock -> BasicBlockView(content, composer, 8)
                            is ExtendedBlock -> ExtendedBlockView(content, composer, 8)
                            is CustomBlock -> CustomBlockView(content, composer, 8)
                            is CompositeBlock -> CompositeBlockView(content, composer, 8)
                            else -> Unit
                        }
                        val details = item.details
                        // With no details, no details area is composed at all; otherwise the
                        // details fade in and out over 400 ms as the state flips.
                        if (details != null) {
                            AnimatedVisibility(
                                visible = detailsVisible.value,
                                enter = fadeIn(tween(400)),
                                exit = fadeOut(tween(400)),
                            ) {
                                ItemDetails(item, details)
                            }
                        }
                    }
                }
            }
            // Variant 3 expects a SettingsScreenViewModel as owner and a NavHostController as
            // modifier, and draws the localized settings title in a row with a back button.
            3 -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val boxModifier = androidx.compose.foundation.layout.a_2.m(Modifier.fillMaxSize())
                UiScreens.scaledDp(10.0f, composer)
                val model = owner as SettingsScreenViewModel
                val navController = modifier as NavHostController
                Box(
                    modifier = boxModifier.padding(horizontal = 10.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    settingsRow(model.localizationService.get(LocalizationKey.settings)) {
                        BackButton(navController)
                    }
                }
            }
            // Variant 4 expects a Modifier as owner, applied to the outer column, and an
            // ActionOwner as modifier.
            4 -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val content = owner as Modifier
                val item = modifier as ActionOwner
                Column(
                    modifier = content,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A weight of 1 lets the label take all space left in the row, so the icon
                        // stays at the end.
                        Text(
                            text = item.label,
                            modifier = Modifier.weight(1.0f),
                            style = TextStyle(
                                color = Color(0xFF3B2A7A),
                                fontSize = UiScreens.dpToSp(18.0f, composer),
                                fontFamily = TextStyleSpecs.defaultStyle,
                                lineHeight = UiScreens.dpToLineHeight(20.0f, composer),
                            ),
                        )
                        // The icon is composed only while the item is visible; it receives the
                        // expanded state and wraps its click in ActionClickLambda with this item.
                        if (item.visible) {
                            clickableIcon(
                                0,
                                composer,
                                item.expanded,
                                Modifier.safeClickable(onClick = ActionClickLambda(item, 2)),
                            )
                        }
                    }
                    // The action details appear only while the expanded state is true.
                    AnimatedVisibility(visible = item.expanded.value) {
                        ActionDetails(item)
                    }
                }
            }
            else -> {
                // The name stays null when no package matches, and the label then falls back to an
                // empty string.
                var name: String? = null
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The last branch expects a ShopScreenUiState as owner and a ShopScreenViewModel
                // as modifier.
                val packages = (owner as ShopScreenUiState).packages
                val selected = (modifier as ShopScreenViewModel).selectedIndex.value.toInt()
                // getOrNull returns null for an index out of range, so index 5 with three packages
                // gives no name; a present element that is not a VipPackage makes the cast throw.
                val pkg = packages.getOrNull(selected) as VipPackage?
                if (pkg != null) {
                    name = pkg.amount.toString()
                }
                TextLabelFor(2131231191, 6, 0, composer, Modifier, name ?: "")
            }
        }
    }

    /**
     * The argument meaning depends on the variant: a composer and change flags for 0 to 5, a
     * transition scope for 6, and two values to compare otherwise.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0, 1, 2, 3, 4, 5 -> {
                // p2 may be any Number; it is narrowed to Int before it reaches renderContent, and
                // Unit is returned as the composable result.
                renderContent(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            6 -> {
                // Variant 6 expects a GraphBuilder as owner and a TransitionFactory as modifier.
                val scope = p1 as TransitionScope
                val graph = owner as GraphBuilder
                val attempt = scope.attempt
                // Exponential back-off: 2^attempt seconds, capped at ten seconds
                val delayMs = minOf(10_000.0, 2.0.pow(attempt) * 1_000L).toLong()
                // For example, attempt 3 gives 8000 ms, while attempt 4 gives 16000, cut to 10000;
                // the same delay goes to both the emitter and the transition.
                val emitter = graph.context.container.delayedEmitter(delayMs)
                val transition = DelayedTransition(emitter, attempt, delayMs)
                return (modifier as TransitionFactory).createTransition(scope, transition, null)
            }
            else -> {
                // The result is true only when both arguments equal the stored owner and modifier
                // under equals, in that order.
                return p1 == owner && p2 == modifier
            }
        }
    }
}
