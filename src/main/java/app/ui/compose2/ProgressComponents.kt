/*
 * Draws an animated progress bar with a percentage label. drawProgressLabel is the entry point: it
 * remembers a measured bar width and an animatable progress value across recompositions, then
 * passes them to drawIndicator, which emits drawSpacer and then drawTrack for the filled part.
 * drawGradientRow adds a row filled with gradientColors, and a text shows finalProgress. The
 * filled width is the animated progress times one percent of the measured width, so progress is on
 * a 0 to 100 scale. Each function packs per-argument change flags into an Int, skips its body when
 * every slot reads as unchanged, and gives its scope a restart object built from its own
 * arguments.
 */
package app.ui.compose2

import a0.p_2
import androidx.compose.ui.platform.m1_2
import e1.u_2
import app.compose2.v0_2
import app.lambda2.r4_2
import app.text3.d0_2
import app.theme.n_2
import m0.c1_2
import m0.i2_2
import m0.k_2
import m0.o_2
import app.ui7.ModifierRestart
import y0.i_2
import y0.l_2

object ProgressComponents {

    /**
     * Three entries whose first and last are equal; drawTrack passes them to r6.g_2.v when
     * building the filled part.
     */
    @JvmField
    val pulseColors: List<u_2> = listOf(
        u_2(androidx.compose.ui.graphics.a_2.d(0xFFB484D4)),
        u_2(androidx.compose.ui.graphics.a_2.d(0xFFE7BEFF)),
        u_2(androidx.compose.ui.graphics.a_2.d(0xFFB484D4))
    )

    /**
     * Seven stops read only by drawGradientRow; several values repeat, so their order matters.
     */
    @JvmField
    val gradientColors: List<u_2> = listOf(
        u_2(androidx.compose.ui.graphics.a_2.d(0xFFFFFF90)),
        u_2(androidx.compose.ui.graphics.a_2.d(0xFFD47100)),
        u_2(androidx.compose.ui.graphics.a_2.d(0xFFFFBE55)),
        u_2(androidx.compose.ui.graphics.a_2.d(0xFFFFFF90)),
        u_2(androidx.compose.ui.graphics.a_2.d(0xFFD47100)),
        u_2(androidx.compose.ui.graphics.a_2.d(0xFFFFFF90)),
        u_2(androidx.compose.ui.graphics.a_2.d(0xFFFFBE55))
    )

    /**
     * Used only by drawTrack, alongside four times its y argument.
     */
    @JvmField
    val overlayColor: Long = androidx.compose.ui.graphics.a_2.c(0x6EFF2CD4)

    /**
     * Fills drawSpacer, which drawIndicator emits before the track.
     */
    @JvmField
    val backgroundColor: Long = androidx.compose.ui.graphics.a_2.d(0x80471399)


    /**
     * Draws the filled part of the bar. From drawIndicator, width is the animated progress, height
     * is that caller's height1 and y is its width. The corner test therefore compares progress: 99
     * passes width > 98, so all four corner values are height, while 98 or less puts 0 in the
     * middle two.
     */
    @JvmStatic
    fun drawTrack(modifier: l_2, width: Float, height: Float, y: Float, composer: k_2, changed: Int) {
        val composerImpl = composer as o_2
        composerImpl.U(935780830)
        // Each argument owns three bits of changed: modifier 0xe, width 0x70, height 0x380, y
        // 0x1c00. A slot the caller left as zero is filled here with 4 when g or d returns true
        // and 2 otherwise, times 8 for each later slot.
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.g(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composerImpl.d(width)) 32 else 16
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or if (composerImpl.d(height)) 256 else 128
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or if (composerImpl.d(y)) 2048 else 1024
        }
        // Skip when no input changed since the last composition
        if ((dirty and 0x16db) == 1170 && composerImpl.A()) {
            // Reached only when the masked dirty equals 1170, which is 2+16+128+1024: every slot
            // holds its 2-style value and bit 0 is clear, as after four false results from g and
            // d.
            composerImpl.O()
        } else {
            // The right corners are only rounded once the progress is nearly full
            p_2.a(
                androidx.compose.foundation.layout.e_2.e(
                    androidx.compose.foundation.a_2.c(
                        la.g_2.x(modifier, overlayColor, 0.9f, 0f, y * 4, 0f, 0f, 52),
                        r6.g_2.v(pulseColors, 0f, 0f, 14),
                        g0.h_2.b(
                            height,
                            if (width > 98f) height else 0f,
                            if (width > 98f) height else 0f,
                            height
                        ),
                        4
                    )
                ),
                composerImpl,
                0
            )
        }
        // Runs on both branches, so even a skipped call leaves the scope with a restart holding
        // the current arguments and the original changed flags.
        val scope = composerImpl.u()
        if (scope != null) {
            scope.d = DrawTrackRestart(modifier, width, height, y, changed, 0)
        }
    }

    /**
     * Entry point for the whole bar. Bits of defaults mark omitted arguments: 1 finalProgress, 2
     * modifier, 4 width, 8 height, 16 y.
     */
    @JvmStatic
    fun drawProgressLabel(
        finalProgress: Float,
        modifier: l_2,
        width: Float,
        height: Float,
        y: Float,
        composer: k_2,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer as o_2
        composerImpl.U(1238882496)
        // Five slots here, with y in 0xe000. A defaulted argument gets 6 or its shifted form,
        // which under the 0xb6db mask reads as unchanged: 6 and 0xb is 2.
        var dirty = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (composerImpl.d(finalProgress)) 4 else 2) or changed
        } else {
            changed
        }
        val modifierDefault = defaults and 2
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or if (composerImpl.g(modifier)) 32 else 16
        }
        var currentWidth = width
        var currentHeight = height
        var currentY = y
        if ((changed and 0x380) == 0) {
            dirty = dirty or if ((defaults and 4) == 0 && composerImpl.d(width)) 256 else 128
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or if ((defaults and 8) == 0 && composerImpl.d(height)) 2048 else 1024
        }
        val yDefault = defaults and 0x10
        if (yDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((0xe000 and changed) == 0) {
            dirty = dirty or if (composerImpl.d(y)) 16384 else 8192
        }
        // 9362 is 2+16+128+1024+8192, so the body is skipped only when all five slots read as
        // unchanged and bit 0 is clear.
        if ((0xb6db and dirty) == 9362 && composerImpl.A()) {
            composerImpl.O()
        } else {
            composerImpl.Q()
            val emptyModifier = i_2.b
            // When bit 0 of changed is set and z() returns false, defaults are not reapplied; only
            // the width and height slots are cleared for arguments that were defaulted.
            if ((changed and 1) != 0 && !composerImpl.z()) {
                composerImpl.O()
                if ((defaults and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
                if ((defaults and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
            } else {
                // Apply default arguments
                if (modifierDefault != 0) {
                    currentModifier = emptyModifier
                }
                // Defaults are width 2, height 20 and y 10. A cleared slot is 0, so the flags
                // later passed to drawIndicator and drawGradientRow make them compare these values
                // themselves.
                if ((defaults and 4) != 0) {
                    currentWidth = 2f
                    j6.d_2.e1(2f, composerImpl, 6)
                    dirty = dirty and 0x380.inv()
                }
                if ((defaults and 8) != 0) {
                    currentHeight = 20f
                    j6.d_2.e1(20f, composerImpl, 6)
                    dirty = dirty and 0x1c00.inv()
                }
                if (yDefault != 0) {
                    currentY = 10f
                }
            }
            composerImpl.t()
            // density keys the measurement listener below, so it is read before the remembered
            // values.
            val density = composerImpl.l(m1_2.e) as l2.b_2
            composerImpl.T(400645101)
            val cachedTrackWidth = composerImpl.J()
            val empty = i6.b_2.K
            // Remembered state for the measured bar width. It starts at 0, so widthPerPercent is 0
            // and the filled part has no width until the first measurement writes it.
            val trackWidthState = (if (cachedTrackWidth === empty) d0_2.r(0f, composerImpl) else cachedTrackWidth) as c1_2
            composerImpl.s(false)
            // One percent of the measured width: a 300-wide bar gives 3, so progress 50 later
            // gives a 150-wide track.
            val widthPerPercent = (trackWidthState.value as Number).toFloat() / 100f
            composerImpl.T(400645226)
            // Created once with 0 and then reused, so the animated value starts at 0 on first
            // composition and keeps its value across recompositions.
            var cachedAnimatable = composerImpl.J()
            if (cachedAnimatable === empty) {
                cachedAnimatable = u6.b_2.f(0f)
                composerImpl.f0(cachedAnimatable)
            }
            val progressAnimatable = cachedAnimatable as v.e_2
            composerImpl.s(false)
            val boxModifier = androidx.compose.foundation.layout.e_2.h(
                androidx.compose.foundation.layout.e_2.g(currentModifier),
                currentHeight
            )
            composerImpl.T(733328855)
            val measurePolicy = p_2.c(o6.a_2.R, false, composerImpl)
            composerImpl.T(-1323940314)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.o()
            val nodeFactory = t1.f_2.b
            val skippableContent = androidx.compose.ui.layout.a_2.i(boxModifier)
            if (composerImpl.a !is m0.d_2) {
                bz.c_2.d0()
            }
            composerImpl.W()
            if (composerImpl.O) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.i0()
            }
            ez.d_2.o2(composerImpl, measurePolicy, t1.f_2.e)
            ez.d_2.o2(composerImpl, localMap, t1.f_2.d)
            val setCompositeKeyHash = t1.f_2.f
            if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                unnamed.a_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            unnamed.a_2.r(0, skippableContent, i2_2(composerImpl), composerImpl, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // Current value of the animatable; it reaches drawIndicator as its first argument,
            // height.
            val animatedProgress = (progressAnimatable.e() as Number).toFloat()
            val barModifier = ez.c_2.s0(boxScope.b(emptyModifier, o6.a_2.U), 1f)
            composerImpl.T(-1792664240)
            // The listener captures density, so it is rebuilt when density changes as well as on
            // the first pass; otherwise the cached instance is reused.
            val densityChanged = composerImpl.g(density)
            var cachedListener = composerImpl.J()
            if (densityChanged || cachedListener === empty) {
                // Stores the measured bar width into the state
                cachedListener = v0_2(density, trackWidthState, 5)
                composerImpl.f0(cachedListener)
            }
            @Suppress("UNCHECKED_CAST")
            val onMeasured = cachedListener as (Any?) -> Unit
            composerImpl.s(false)
            // The flags move the width slot 0x380 up three bits into drawIndicator's width slot
            // 0x1c00 and keep y in 0xe000; the other slots stay 0, so drawIndicator compares those
            // arguments itself.
            drawIndicator(
                animatedProgress,
                widthPerPercent,
                androidx.compose.ui.layout.a_2.k(barModifier, onMeasured),
                currentWidth,
                currentY,
                composerImpl,
                ((dirty shl 3) and 0x1c00) or (0xe000 and dirty)
            )
            // Shifts place currentWidth in drawGradientRow's first slot, height, and currentY in
            // its second, width, matching the argument order.
            drawGradientRow(currentWidth, currentY, composerImpl, ((dirty shr 6) and 0xe) or ((dirty shr 9) and 0x70))
            // Built from finalProgress, not the animated value, so the text shows the target at
            // once while the bar is still moving.
            val label = "${s10.c_2.b(finalProgress)}%"
            val fontFamily = n_2.a
            val fontSize = j6.d_2.f1(16f, composerImpl)
            val textColor = u_2.e
            r4_2.b(
                label,
                ez.c_2.s0(boxScope.b(emptyModifier, o6.a_2.V), 999f),
                textColor,
                fontSize,
                null,
                null,
                fontFamily,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composerImpl,
                1573248,
                0,
                130992
            )
            unnamed.a_2.y(composerImpl, false, true, false, false)
            // Animates the bar towards the new progress whenever it changes
            j6.d_2.F(finalProgress, ProgressAnimationEffect(finalProgress, progressAnimatable, null), composerImpl)
        }
        // The restart receives the resolved modifier, width, height and y together with the
        // original defaults bits.
        val scope = composerImpl.u()
        if (scope != null) {
            scope.d = DrawProgressLabelRestart(
                finalProgress,
                currentModifier,
                currentWidth,
                currentHeight,
                currentY,
                changed,
                defaults
            )
        }
    }


    /**
     * Fills a modifier with backgroundColor. changed and defaults come first and the modifier
     * last; when defaults and 1 is set, the modifier is replaced by i_2.b.
     */
    @JvmStatic
    fun drawSpacer(changed: Int, defaults: Int, composer: k_2, modifier: l_2) {
        val composerImpl = composer as o_2
        composerImpl.U(-1101916352)
        var currentModifier = modifier
        val modifierDefault = defaults and 1
        val dirty = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (composerImpl.g(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        // 0xb covers bit 0 and the single slot; 2 means unchanged with bit 0 clear, and a
        // defaulted modifier's 6 also masks to 2.
        if ((dirty and 0xb) == 2 && composerImpl.A()) {
            composerImpl.O()
        } else {
            if (modifierDefault != 0) {
                currentModifier = i_2.b
            }
            p_2.a(
                androidx.compose.foundation.layout.e_2.e(
                    androidx.compose.foundation.a_2.e(currentModifier, backgroundColor)
                ),
                composerImpl,
                0
            )
        }
        val scope = composerImpl.u()
        if (scope != null) {
            // The restart gets currentModifier, which is already i_2.b when the modifier was
            // defaulted.
            scope.d = ModifierRestart(currentModifier, changed, defaults, 4)
        }
    }


    /**
     * Draws a fill using gradientColors with a shape built from width. From drawProgressLabel,
     * height is currentWidth and width is currentY, so 2 and 10 by default.
     */
    @JvmStatic
    fun drawGradientRow(height: Float, width: Float, composer: k_2, changed: Int) {
        val composerImpl = composer as o_2
        composerImpl.U(-238310827)
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.d(height)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composerImpl.d(width)) 32 else 16
        }
        // 0x5b covers bit 0 and two slots; 18 is 2+16, the unchanged value of both.
        if ((dirty and 0x5b) == 18 && composerImpl.A()) {
            composerImpl.O()
        } else {
            val emptyModifier = i_2.b
            val colors = gradientColors
            j6.d_2.g1(-5f, composerImpl)
            j6.d_2.g1(-10f, composerImpl)
            // Start and end points are fixed numbers, (-5, -10) and (250, 350), and do not depend
            // on height or width.
            val gradientStart = ez.c_2.O(-5f, -10f)
            j6.d_2.g1(250f, composerImpl)
            j6.d_2.g1(350f, composerImpl)
            val gradientEnd = ez.c_2.O(250f, 350f)
            p_2.a(
                androidx.compose.foundation.layout.e_2.e(
                    androidx.compose.foundation.a_2.g(
                        height,
                        emptyModifier,
                        e1.i0_2(colors, null, gradientStart, gradientEnd, 0),
                        g0.h_2.a(width)
                    )
                ),
                composerImpl,
                0
            )
        }
        val scope = composerImpl.u()
        if (scope != null) {
            scope.d = DrawGradientRowRestart(height, width, changed)
        }
    }


    /**
     * Emits one node whose children are the spacer and the filled track. height is the animated
     * progress, startOffset is the width of one percent, and width and height1 are
     * drawProgressLabel's currentWidth and currentY.
     */
    @JvmStatic
    fun drawIndicator(
        height: Float,
        startOffset: Float,
        modifier: l_2,
        width: Float,
        height1: Float,
        composer: k_2,
        changed: Int
    ) {
        val composerImpl = composer as o_2
        composerImpl.U(-1467058549)
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.d(height)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composerImpl.d(startOffset)) 32 else 16
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or if (composerImpl.g(modifier)) 256 else 128
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or if (composerImpl.d(width)) 2048 else 1024
        }
        if ((0xe000 and changed) == 0) {
            dirty = dirty or if (composerImpl.d(height1)) 16384 else 8192
        }
        if ((0xb6db and dirty) == 9362 && composerImpl.A()) {
            composerImpl.O()
        } else {
            // The node's modifier and the spacer's modifier both get a shape built from height1.
            val clippedModifier = androidx.compose.ui.draw.a_2.b(
                androidx.compose.foundation.layout.e_2.e(modifier),
                g0.h_2.a(height1)
            )
            composerImpl.T(733328855)
            val measurePolicy = p_2.c(o6.a_2.R, false, composerImpl)
            composerImpl.T(-1323940314)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.o()
            val nodeFactory = t1.f_2.b
            val skippableContent = androidx.compose.ui.layout.a_2.i(clippedModifier)
            if (composerImpl.a !is m0.d_2) {
                bz.c_2.d0()
            }
            composerImpl.W()
            if (composerImpl.O) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.i0()
            }
            ez.d_2.o2(composerImpl, measurePolicy, t1.f_2.e)
            ez.d_2.o2(composerImpl, localMap, t1.f_2.d)
            val setCompositeKeyHash = t1.f_2.f
            if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                unnamed.a_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            unnamed.a_2.r(0, skippableContent, i2_2(composerImpl), composerImpl, 2058660585)
            val emptyModifier = i_2.b
            // drawSpacer is emitted first with 0 for changed and defaults, so it compares its
            // modifier itself. drawTrack follows with progress times startOffset as its extra
            // width; its flags move progress into its width slot, height1 into its height slot and
            // width into its y slot, leaving the modifier slot 0.
            drawSpacer(
                0,
                0,
                composerImpl,
                androidx.compose.ui.draw.a_2.b(
                    androidx.compose.foundation.layout.a_2.r(emptyModifier, width),
                    g0.h_2.a(height1)
                )
            )
            // The filled part is as wide as the progress times the width of one percent
            drawTrack(
                androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.e_2.p(emptyModifier, height * startOffset),
                    width
                ),
                height,
                height1,
                width,
                composerImpl,
                ((dirty shl 3) and 0x70) or ((dirty shr 6) and 0x380) or (dirty and 0x1c00)
            )
            unnamed.a_2.y(composerImpl, false, true, false, false)
        }
        // Built from the original arguments, since drawIndicator has no defaults to resolve.
        val scope = composerImpl.u()
        if (scope != null) {
            scope.d = DrawIndicatorRestart(height, startOffset, modifier, width, height1, changed)
        }
    }


}
