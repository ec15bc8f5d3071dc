/*
 * Draws a layered button with direct Compose runtime calls: invoke scales the size by device
 * class, picks glowColor by comparing colors with four style constants, then emits an outer box.
 * Inside it go an inner box of stacked gradient and shadow layers, an icon box whose side icons
 * appear only when disabled, and last a box that runs content. pressedState links layout and
 * drawing: a remembered callback writes a measured width into it, and when glowRadius is 1, later
 * passes read that width to size both radial gradients. Groups and nodes are opened and closed by
 * hand, so every start below needs its matching end in reverse order.
 */
package app.overlay

import alignment.AlignmentKeys
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import app.ui3.ArcadeComposables
import arcade.ArcadeModifiers
import com.prinolix.ed.R
import components.addSpacing
import components.getDeviceSize
import device.DeviceSize
import effects.ShadowModifiers
import gradients.GradientBrushes
import indicator.ProgressIndicator
import theme.ButtonStyleColors
import app.theme.SpacingStyle
import app.theme.WeightStyle

/**
 * glowRadius 1 is a sentinel meaning both radial radii come from the width in pressedState; any
 * other value is used directly for both. enabled switches the padding, gradient and icon choices
 * below.
 */
class GlanceButtonContent(
    val modifier: Modifier,
    val size: Float,
    val colors: ProgressIndicator,
    val borderWidth: Float,
    val cornerRadius: Float,
    val pressedState: MutableState<Float>,
    val enabled: Boolean,
    val glowRadius: Float,
    val iconSize: Float,
    val content: ((Composer, Int) -> Unit)?,
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, num: Int) {
        // The flags masked with 0xb equal 2 for num 2 or 6, but not for 3, whose bit 0 is set.
        // Only then, and only while the composer is skipping, is the body left out and the group's
        // previous content kept by skipToGroupEnd.
        if ((num and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            var scaledSize = size
            // COMPACT multiplies by 0.8, e.g. 50 becomes 40, and every other device size keeps
            // size. The two branches use different group keys, so a change of device size replaces
            // the group instead of reusing its slots.
            when (getDeviceSize(composer)) {
                DeviceSize.COMPACT -> {
                    composer.startReplaceableGroup(-268487599)
                    scaledSize *= 0.8f
                    addSpacing(scaledSize, composer, 0)
                    composer.endReplaceableGroup()
                }

                else -> {
                    composer.startReplaceableGroup(-268487465)
                    addSpacing(scaledSize, composer, 0)
                    composer.endReplaceableGroup()
                }
            }
            // scaledSize, not size, enters the outer modifier chain, so the COMPACT reduction
            // applies to everything built on sized.
            val sized = androidx.compose.foundation.layout.e_2.h(modifier, scaledSize)
            // Compared with ==, so equals decides. Any colors value other than these four
            // constants throws NoWhenBranchMatchedException here, before any node has been
            // emitted.
            val glowColor =
                if (colors == WeightStyle.regular) {
                    androidx.compose.ui.graphics.a_2.c(1795768587)
                } else if (colors == SpacingStyle.compact) {
                    androidx.compose.ui.graphics.a_2.c(1782262394)
                } else if (colors == WeightStyle.bold) {
                    androidx.compose.ui.graphics.a_2.d(4282452233L)
                } else if (colors == WeightStyle.light) {
                    androidx.compose.ui.graphics.a_2.c(1782262394)
                } else {
                    throw NoWhenBranchMatchedException()
                }

            addSpacing(3f, composer, 6)
            addSpacing(borderWidth, composer, 0)
            addSpacing(3f, composer, 6)
            // The outer modifier is built in this order: the shadow on sized, then
            // backgroundColor, then the width callback, then cornerRadius, and the result becomes
            // borderedModifier.
            val glowModifier = ShadowModifiers.coloredShadow(sized, glowColor, 0.5f, borderWidth, 3f, 3f, 0f, 32)
            val backgroundColor = colors.backgroundColor()
            addSpacing(borderWidth, composer, 0)
            val bgModifier =
                androidx.compose.foundation.a_2.d(glowModifier, backgroundColor, g0.h_2.a(borderWidth))

            // Remembers the measured width, used below as the highlight radius
            composer.startReplaceableGroup(-268486885)
            var widthCallback = composer.rememberedValue()
            // Composer.Empty comes back only while this slot has never been written. The lambda is
            // therefore made on first composition, and the same instance is returned on every
            // later pass.
            if (widthCallback == Composer.Empty) {
                widthCallback = { coordinates: LayoutCoordinates ->
                    pressedState.value = coordinates.size.width.toFloat()
                }
                composer.updateRememberedValue(widthCallback)
            }
            // The slot stores Any; the cast restores the function type of the lambda written in
            // this same group.
            @Suppress("UNCHECKED_CAST")
            val onPositioned = widthCallback as (LayoutCoordinates) -> Unit
            composer.endReplaceableGroup()
            val borderedModifier = androidx.compose.ui.draw.a_2.a(
                androidx.compose.ui.layout.a_2.j(bgModifier, onPositioned),
                cornerRadius
            )
            // contentAlignment drives the outer and inner box measures and the content modifier,
            // while the icon and overlay boxes are measured with iconAlignment.
            val contentAlignment = AlignmentKeys.contentAlignment

            // Outer box holding the border, the glass layers and the content
            composer.startReplaceableGroup(733328855)
            val columnMeasure = a0.p_2.c(contentAlignment, false, composer)
            // Each box emit follows the same runtime steps. It reads compoundKeyHash and
            // currentCompositionLocalMap, checks the applier, starts a reusable node, and creates
            // or reuses it. It then pushes the measure value, locals and key hash into the node,
            // runs the materializer, and opens a group for children.
            composer.startReplaceableGroup(-1323940314)
            val outerHash = composer.compoundKeyHash
            val outerLocals = composer.currentCompositionLocalMap
            // nodeFactory, setMeasurePolicy, setLocals and setKeyHash are each read once from
            // t1.f_2 and shared by all four boxes emitted in this method.
            val nodeFactory = t1.f_2.b
            val outerMaterializer = androidx.compose.ui.layout.a_2.i(borderedModifier)
            // Computed once and reused for the three later boxes; invalidApplier() runs whenever
            // the applier fails the Applier check.
            val validApplier = composer.applier is Applier<*>
            if (!validApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            // inserting is true when this position is composed for the first time, so createNode
            // runs then, and useNode steps onto the existing node on recomposition.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = t1.f_2.e
            ArcadeComposables.updateNode(composer, columnMeasure, setMeasurePolicy)
            val setLocals = t1.f_2.d
            ArcadeComposables.updateNode(composer, outerLocals, setLocals)
            val setKeyHash = t1.f_2.f
            // The hash is pushed to the node only when inserting or when it differs from the value
            // remembered in this slot, so an unchanged hash costs no apply call.
            if (composer.inserting || composer.rememberedValue() != outerHash) {
                composer.updateRememberedValue(outerHash)
                composer.apply(outerHash, setKeyHash)
            }
            outerMaterializer.c(SkippableUpdater(composer), composer, 0)
            // Group 2058660585 holds the outer box's children and stays open until the last four
            // calls of invoke.
            composer.startReplaceableGroup(2058660585)
            // boxScope is fetched once and later used, through boxScope.b, for the two icon
            // modifiers and the content box modifier.
            val boxScope = androidx.compose.foundation.layout.b_2.a

            val fillWidth = androidx.compose.foundation.layout.e_2.d(Modifier, 1.0f)
            // Each enabled-only addSpacing call sits in its own replaceable group with a fixed
            // key. Toggling enabled therefore adds or drops just that call's slots without
            // shifting the ones that follow.
            composer.startReplaceableGroup(-1254324468)
            val borderPadding: Float
            if (enabled) {
                borderPadding = 1.0f
                addSpacing(1.0f, composer, 6)
            } else {
                borderPadding = 0f
            }
            composer.endReplaceableGroup()
            // borderPadding is 1 when enabled and 0 when disabled, and it goes onto fillWidth,
            // which is built from a fresh Modifier rather than from sized.
            val paddedModifier = androidx.compose.foundation.layout.a_2.r(fillWidth, borderPadding)
            addSpacing(5.0f, composer, 6)
            // Both branches give two entries. The disabled one runs each style color through
            // e1.u_2.b with 0.0f, a pattern repeated in the later disabled lists.
            val borderColors = if (enabled) {
                listOf(
                    e1.u_2(colors.gradientStartColor()),
                    e1.u_2(colors.gradientEndColor())
                )
            } else {
                listOf(
                    e1.u_2(e1.u_2.b(colors.gradientStartColor(), 0.0f)),
                    e1.u_2(e1.u_2.b(colors.gradientEndColor(), 0.0f))
                )
            }
            val borderBrush = GradientBrushes.verticalGradient(borderColors, 0.0f, 0.0f, 14)
            addSpacing(borderWidth, composer, 0)
            a0.p_2.a(
                androidx.compose.foundation.a_2.g(5.0f, paddedModifier, borderBrush, g0.h_2.a(borderWidth)),
                composer,
                0
            )

            val innerFill = androidx.compose.foundation.layout.e_2.e(Modifier)
            composer.startReplaceableGroup(-1254323093)
            // bottomPadding and startPadding start at 6 and 1.5 and are zeroed when disabled,
            // while topPadding and endPadding are assigned in both branches; either way all four
            // are 0 when disabled.
            var bottomPadding = 6.0f
            val topPadding: Float
            if (enabled) {
                addSpacing(6.0f, composer, 6)
                topPadding = 6.0f
            } else {
                topPadding = 0f
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1254322908)
            if (enabled) {
                addSpacing(6.0f, composer, 6)
            } else {
                bottomPadding = 0f
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1254322724)
            var startPadding = 1.5f
            if (enabled) {
                addSpacing(1.5f, composer, 6)
            } else {
                startPadding = 0f
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1254322540)
            val endPadding: Float
            if (enabled) {
                endPadding = 1.5f
                addSpacing(1.5f, composer, 6)
            } else {
                endPadding = 0f
            }
            composer.endReplaceableGroup()
            // Passed as start, top, end, bottom: 1.5, 6, 1.5 and 6 when enabled, all 0 when
            // disabled.
            val insetModifier = androidx.compose.foundation.layout.a_2.u(
                innerFill,
                startPadding,
                topPadding,
                endPadding,
                bottomPadding
            )
            val innerBackground = colors.backgroundColor()
            addSpacing(borderWidth, composer, 0)
            val innerModifier =
                androidx.compose.foundation.a_2.d(insetModifier, innerBackground, g0.h_2.a(borderWidth))

            // Inner box with the glass layers
            composer.startReplaceableGroup(733328855)
            // The inner box repeats the outer emit steps with its own measure, locals, hash and
            // materializer, and its node is opened inside the outer one.
            val innerMeasure = a0.p_2.c(contentAlignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val innerHash = composer.compoundKeyHash
            val innerLocals = composer.currentCompositionLocalMap
            val innerMaterializer = androidx.compose.ui.layout.a_2.i(innerModifier)
            if (!validApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ArcadeComposables.updateNode(composer, innerMeasure, setMeasurePolicy)
            ArcadeComposables.updateNode(composer, innerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != innerHash) {
                composer.updateRememberedValue(innerHash)
                composer.apply(innerHash, setKeyHash)
            }
            innerMaterializer.c(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            val fillSize = androidx.compose.foundation.layout.e_2.e(Modifier)
            addSpacing(borderWidth, composer, 0)
            val finalModifier = androidx.compose.ui.draw.a_2.b(fillSize, g0.h_2.a(borderWidth))
            // A second four-way style check with its own constants. It again throws for any other
            // colors value, and its result goes into glowBorder.
            val glowBrush =
                if (colors == WeightStyle.regular) {
                    androidx.compose.ui.graphics.a_2.d(4283934252L)
                } else if (colors == SpacingStyle.compact) {
                    androidx.compose.ui.graphics.a_2.d(4291536383L)
                } else if (colors == WeightStyle.bold) {
                    androidx.compose.ui.graphics.a_2.d(4293873995L)
                } else if (colors == WeightStyle.light) {
                    androidx.compose.ui.graphics.a_2.d(4292729060L)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            val glowBorder = androidx.compose.foundation.a_2.e(finalModifier, glowBrush)
            val highlightBase = e1.u_2.e
            val highlightColors = listOf(
                e1.u_2(e1.u_2.b(highlightBase, 0.65f)),
                e1.u_2(e1.u_2.b(highlightBase, 0.0f))
            )
            // A glow radius of 1 means: derive the radius from the measured width
            var highlightRadius: Float
            if (glowRadius == 1.0f) {
                // For example, a measured width of 300 gives 240. Widths below 12.5 give less than
                // 10 and fall back to 400, which also covers a width of 0.
                highlightRadius = pressedState.value * 0.8f
                if (highlightRadius < 10.0f) {
                    highlightRadius = 400.0f
                }
            } else {
                highlightRadius = glowRadius
            }
            val radialGradient = GradientBrushes.radialGradient(highlightColors, 0L, highlightRadius, 10)
            addSpacing(borderWidth, composer, 0)
            val finalGlowModifier =
                androidx.compose.foundation.a_2.c(glowBorder, radialGradient, g0.h_2.a(borderWidth), 4)
            // Enabled uses three fixed colors that do not depend on colors; disabled uses the two
            // style colors through e1.u_2.b with 0.0f.
            val backgroundGradient = if (enabled) {
                listOf(
                    e1.u_2(androidx.compose.ui.graphics.a_2.c(11774401)),
                    e1.u_2(androidx.compose.ui.graphics.a_2.d(4284891550L)),
                    e1.u_2(androidx.compose.ui.graphics.a_2.d(4281406299L))
                )
            } else {
                listOf(
                    e1.u_2(e1.u_2.b(colors.gradientStartColor(), 0.0f)),
                    e1.u_2(e1.u_2.b(colors.gradientEndColor(), 0.0f))
                )
            }
            // This radius uses twice the measured width, e.g. width 150 gives 300, and the
            // highlight radius until a width is measured. Any other glowRadius is used as given.
            val backgroundBrush = GradientBrushes.radialGradient(
                backgroundGradient,
                0L,
                if (glowRadius == 1.0f) (pressedState.value * 2.0f).takeIf { it > 0f } ?: highlightRadius else glowRadius,
                10
            )
            addSpacing(borderWidth, composer, 0)
            val shadedModifier =
                androidx.compose.foundation.a_2.c(finalGlowModifier, backgroundBrush, g0.h_2.a(borderWidth), 4)
            // Three stops when enabled, using the start color at 0.6 and the end color twice at
            // 0.1, and two stops when disabled.
            val shineColors = if (enabled) {
                listOf(
                    e1.u_2(e1.u_2.b(colors.gradientStartColor(), 0.6f)),
                    e1.u_2(e1.u_2.b(colors.gradientEndColor(), 0.1f)),
                    e1.u_2(e1.u_2.b(colors.gradientEndColor(), 0.1f))
                )
            } else {
                listOf(
                    e1.u_2(e1.u_2.b(colors.gradientStartColor(), 0.0f)),
                    e1.u_2(e1.u_2.b(colors.gradientEndColor(), 0.0f))
                )
            }
            val shineBrush = GradientBrushes.verticalGradient(shineColors, 0.0f, 0.0f, 14)
            addSpacing(borderWidth, composer, 0)
            // The modifier handed to a0.p_2.a here is the full inner chain in build order:
            // fillSize with g0.h_2.a(borderWidth), then glowBrush, radialGradient, backgroundBrush
            // and shineBrush.
            a0.p_2.a(
                androidx.compose.foundation.a_2.c(shadedModifier, shineBrush, g0.h_2.a(borderWidth), 4),
                composer,
                0
            )
            val outlineFill = androidx.compose.foundation.layout.e_2.e(Modifier)
            val outlineColor = androidx.compose.ui.graphics.a_2.d(3573547007L)
            addSpacing(1.0f, composer, 6)
            addSpacing(borderWidth, composer, 0)
            // This layer uses a fresh fill modifier and the fixed outlineColor, so neither colors
            // nor enabled affects it; only borderWidth does.
            a0.p_2.a(
                ShadowModifiers.coloredShadow(outlineFill, outlineColor, 0.1f, borderWidth, 1.0f, 0.0f, 0.0f, 48),
                composer,
                0
            )

            // Icon layer, only drawn while the button is disabled
            val iconLayer = androidx.compose.foundation.layout.e_2.e(Modifier)
            // The icon box itself is emitted in both states, which keeps the node tree shape
            // fixed; enabled only decides what runs inside group 1935410899.
            composer.startReplaceableGroup(733328855)
            val iconAlignment = AlignmentKeys.iconAlignment
            val iconMeasure = a0.p_2.c(iconAlignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val iconHash = composer.compoundKeyHash
            val iconLocals = composer.currentCompositionLocalMap
            val iconMaterializer = androidx.compose.ui.layout.a_2.i(iconLayer)
            if (!validApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ArcadeComposables.updateNode(composer, iconMeasure, setMeasurePolicy)
            ArcadeComposables.updateNode(composer, iconLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != iconHash) {
                composer.updateRememberedValue(iconHash)
                composer.apply(iconHash, setKeyHash)
            }
            iconMaterializer.c(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(1935410899)
            if (!enabled) {
                // Both icons get their offset from iconSize, the left as given and the right
                // negated, e.g. 4 gives (4, 4) and (-4, -4). They share an empty description and
                // the colorFilter derived from colors.
                val leftPainter = ProgressIndicator.loadPainter(R.drawable.unknown_button_left_glance, composer)
                val leftModifier = boxScope.b(Modifier, iconAlignment)
                val iconOffset = iconSize
                androidx.compose.foundation.a_2.b(
                    leftPainter,
                    "",
                    androidx.compose.foundation.layout.a_2.o(leftModifier, iconOffset, iconOffset),
                    null,
                    null,
                    0.0f,
                    ButtonStyleColors.colorFilter(colors, composer),
                    composer,
                    56,
                    56
                )
                val rightPainter = ProgressIndicator.loadPainter(R.drawable.unknown_button_right_glance, composer)
                val rightModifier = boxScope.b(Modifier, AlignmentKeys.trailingIconAlignment)
                val negativeOffset = -iconOffset
                androidx.compose.foundation.a_2.b(
                    rightPainter,
                    "",
                    androidx.compose.foundation.layout.a_2.o(rightModifier, negativeOffset, negativeOffset),
                    null,
                    null,
                    0.0f,
                    ButtonStyleColors.colorFilter(colors, composer),
                    composer,
                    56,
                    56
                )
            }
            // These nine calls close, in order: the disabled-icon group; then the icon box's
            // children group, node and two outer groups; then the same four for the inner box. The
            // outer children group is left open for the content box.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Content layer on top of the glass layers
            val overlayModifier = boxScope.b(ArcadeModifiers.layered(Modifier, 1.0f), contentAlignment)
            composer.startReplaceableGroup(733328855)
            val overlayMeasure = a0.p_2.c(iconAlignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val overlayHash = composer.compoundKeyHash
            val overlayLocals = composer.currentCompositionLocalMap
            val overlayMaterializer = androidx.compose.ui.layout.a_2.i(overlayModifier)
            if (!validApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ArcadeComposables.updateNode(composer, overlayMeasure, setMeasurePolicy)
            ArcadeComposables.updateNode(composer, overlayLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != overlayHash) {
                composer.updateRememberedValue(overlayHash)
                composer.apply(overlayHash, setKeyHash)
            }
            overlayMaterializer.c(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1254316442)
            // content receives 0 as its flags. When content is null nothing runs, but group
            // -1254316442 is still opened and closed.
            content?.invoke(composer, 0)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The last four calls close the outer box: its children group, its node, then the two
            // groups opened around its emit.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
