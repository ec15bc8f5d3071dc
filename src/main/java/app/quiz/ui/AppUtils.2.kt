package app.quiz.ui

import ComposeHelpers
import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.platform.x1_2
import com.google.android.gms.internal.measurement.l1_2
import g4.h0_2
import app.lambda2.r4_2
import app.practice.i0_2
import app.text3.d0_2
import m0.i2_2
import theme.AppColors
import app.theme.AppFonts
import app.compose4.c1_2
import app.compose4.d1_2
import app.compose4.f1_2

abstract class AppUtils {

    companion object {
        /**
         * This is a mutable, shared value; any change to it is seen by every caller.
         */
        @JvmField
        var defaultCount = 7

        @JvmField
        val sharedState = a2.l_2()

        @JvmField
        val sharedHolder = n2.g_2()

        @JvmField
        val sharedRegistry = k6.c_2()

        @JvmStatic
        fun asyncImage(
            model: Any?,
            contentDescription: String?,
            imageLoader: m5.h_2,
            modifier: y0.l_2,
            transform: Function1<Any?, Any?>,
            onState: Function1<Any?, Unit>?,
            alignment: y0.c_2,
            contentScale: r1.i_2,
            alpha: Float,
            colorFilter: e1.v_2?,
            filterQuality: Int,
            k_: m0.k_2,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            val composer = k_ as m0.o_2
            composer.U(-2030202961)
            // Each bit of "defaults" marks a parameter that takes its default value.
            val actualModifier: y0.l_2 = if ((defaults and 0x8) != 0) y0.i_2.b else modifier
            val actualTransform = if ((defaults and 0x10) != 0) g4.p_2.S else transform
            val actualOnState = if ((defaults and 0x20) != 0) null else onState
            val actualAlignment = if ((defaults and 0x40) != 0) o6.a_2.V else alignment
            val actualContentScale = if ((defaults and 0x80) != 0) r6.g_2.P else contentScale
            val actualAlpha = if ((defaults and 0x100) != 0) 1.0f else alpha
            val actualColorFilter = if ((defaults and 0x200) != 0) null else colorFilter
            var actualFilterQuality = filterQuality
            if ((defaults and 0x400) != 0) {
                actualFilterQuality = g1.f_2.c
            }
            var request = n5.u_2.a(model, composer)
            composer.T(402368983)
            val sizeResolver = request.L.b
            val emptyValue = i6.b_2.K
            // A size resolver is added only when the request has none. ContentScale T gets a fresh
            // x5.e_2. Every other scale gets an n5.r_2 remembered in this composition slot.
            if (sizeResolver == null) {
                val resolver: x5.i_2
                if (actualContentScale == r6.g_2.T) {
                    resolver = x5.e_2()
                } else {
                    composer.T(-492369756)
                    var remembered = composer.J()
                    if (remembered == emptyValue) {
                        remembered = n5.r_2()
                        composer.f0(remembered)
                    }
                    composer.s(false)
                    resolver = remembered as x5.i_2
                }
                val builder = w5.i_2.a(request)
                builder.K = resolver
                builder.M = null
                builder.N = null
                builder.O = null
                request = builder.a()
            }
            composer.s(false)
            val shifted = changed shr 9
            val contentFlags = shifted and 0xe000
            composer.T(-2020614074)
            val resolvedRequest = n5.u_2.a(request, composer)
            val data = resolvedRequest.b
            // A builder, or data that is already an image, is rejected here. The request must
            // describe something to load.
            if (data is w5.g_2) {
                throw IllegalArgumentException("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?")
            }
            if (data is e1.g0_2) {
                d10.u_2.q0("ImageBitmap")
            }
            if (data is i1.e_2) {
                d10.u_2.q0("ImageVector")
            }
            if (data is h1.b_2) {
                d10.u_2.q0("Painter")
            }
            // The painter owns delivery of the result, so a request that brings its own target is
            // refused.
            require(resolvedRequest.c == null) { "request.target must be null." }
            composer.T(-492369756)
            var rememberedPainter = composer.J()
            // The painter is created once per slot. Later recompositions only update its fields
            // and its loader and request states, then call a() on it.
            if (rememberedPainter == emptyValue) {
                rememberedPainter = n5.p_2(resolvedRequest, imageLoader)
                composer.f0(rememberedPainter)
            }
            composer.s(false)
            val painter = rememberedPainter as n5.p_2
            com.prinolix.ed.R = actualTransform
            painter.S = actualOnState
            painter.T = actualContentScale
            painter.U = actualFilterQuality
            painter.V = composer.l(x1_2.a) as Boolean
            painter.Y.setValue(imageLoader)
            painter.X.setValue(resolvedRequest)
            painter.a()
            composer.s(false)
            // When the remembered n5.r_2 is the request's size resolver, it is also chained onto
            // the modifier.
            val requestSizeResolver = request.B
            imageContent(
                if (requestSizeResolver is n5.r_2) actualModifier.k(requestSizeResolver) else actualModifier,
                painter,
                contentDescription,
                actualAlignment,
                actualContentScale,
                actualAlpha,
                actualColorFilter,
                composer,
                ((changed shl 3) and 0x380) or (shifted and 0x1c00) or contentFlags or (0x70000 and shifted) or (shifted and 0x380000),
            )
            // The scope is non-null only when this call can be restarted. It then stores a lambda
            // that re-invokes the call with the same arguments.
            val scope = composer.u()
            if (scope != null) {
                scope.d = n5.a_2(
                    model, contentDescription, imageLoader, actualModifier, actualTransform, actualOnState,
                    actualAlignment, actualContentScale, actualAlpha, actualColorFilter, actualFilterQuality,
                    changed, changed1, defaults,
                )
            }
        }

        @JvmStatic
        fun navOptions(optionsBuilder: (h0_2) -> Unit): g4.g0_2 {
            val builder = h0_2()
            optionsBuilder.invoke(builder)
            val singleTop = builder.b
            val navBuilder = builder.a
            val restoreState = builder.c
            val popUpToRoute = builder.e
            // A route takes precedence over a numeric id. When a route is set, the id is forced to
            // -1; when it is not, the route is cleared. The two pop-up targets therefore never
            // both apply.
            if (popUpToRoute != null) {
                val inclusive = builder.f
                val saveState = builder.g
                navBuilder.b = popUpToRoute
                navBuilder.a = -1
                navBuilder.c = inclusive
                navBuilder.d = saveState
            } else {
                val popUpToId = builder.d
                val inclusive = builder.f
                val saveState = builder.g
                navBuilder.a = popUpToId
                navBuilder.b = null
                navBuilder.c = inclusive
                navBuilder.d = saveState
            }
            val route = navBuilder.b
            // The returned options use the route constructor whenever a route survived above, and
            // the id constructor otherwise.
            return if (route != null) {
                g4.g0_2(singleTop, restoreState, route, navBuilder.c, navBuilder.d, navBuilder.e, navBuilder.f, navBuilder.g, navBuilder.h)
            } else {
                g4.g0_2(singleTop, restoreState, navBuilder.a, navBuilder.c, navBuilder.d, navBuilder.e, navBuilder.f, navBuilder.g, navBuilder.h)
            }
        }

        @JvmStatic
        fun captionText(changed: Int, k_: m0.k_2, text: String) {
            val composer = k_ as m0.o_2
            composer.U(1967939094)
            val dirty: Int
            // If the caller passed no change state for the text, it is worked out here: 4 means
            // changed, 2 means same.
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.g(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // The body is skipped only if the text is known unchanged (state 2) and the composer
            // allows skipping. Bit 1 set by the restart lambda makes this test fail, so a restart
            // always re-runs the body.
            if ((dirty and 0xb) == 2 && composer.A()) {
                composer.O()
            } else {
                val fontSize = f50.d_2.V(12)
                val style = z1.f0_2(0L, 0L, null, null, 3, 0, 0L, 16744447)
                val fontFamily = AppFonts.bodyFont
                r4_2.b(
                    text, null, e1.u_2.b(AppColors.textColor, 0.55f), fontSize, null, null, fontFamily, 0L, null, null,
                    0L, 0, false, 0, 0, null, style, composer, (dirty and 0xe) or 0x180d80, 0, 65458,
                )
            }
            val scope = composer.u()
            if (scope != null) {
                // The restart passes changed or 1, so a re-run never takes the skip branch above.
                scope.d = { nextComposer: m0.k_2, _: Int -> captionText(changed or 1, nextComposer, text) }
            }
        }

        @JvmStatic
        fun query(db: k4.f0_2, sqLiteQuery: i0_2): Cursor {
            return db.n(sqLiteQuery, null)
        }

        @JvmStatic
        fun selectionIndicator(modifier: y0.l_2, selected: Boolean, k_: m0.k_2, changed: Int, defaults: Int) {
            val composer = k_ as m0.o_2
            composer.U(1894300453)
            val modifierDefault = defaults and 1
            var dirty: Int
            var actualModifier: y0.l_2
            if (modifierDefault != 0) {
                dirty = changed or 6
                actualModifier = modifier
            } else if ((changed and 0xe) == 0) {
                actualModifier = modifier
                dirty = changed or (if (composer.g(modifier)) 4 else 2)
            } else {
                actualModifier = modifier
                dirty = changed
            }
            // A defaulted "selected" is marked as static (0x30), so it never forces recomposition.
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.h(selected)) 32 else 16)
            }
            // The value 18 means both the modifier (2) and "selected" (16) are known unchanged and
            // no force bit is set. Only then may the indicator be skipped.
            if ((dirty and 0x5b) == 18 && composer.A()) {
                composer.O()
            } else {
                val companion = y0.i_2.b
                if (modifierDefault != 0) {
                    actualModifier = companion
                }
                val modifierBits = dirty and 0xe
                composer.T(733328855)
                val measurePolicy = a0.p_2.c(o6.a_2.R, false, composer)
                composer.T(-1323940314)
                val compositeKeyHash = composer.P
                val localMap = composer.o()
                val constructor = t1.f_2.b
                val skippable = androidx.compose.ui.layout.a_2.i(actualModifier)
                val contentBits = ((((modifierBits shl 3) and 0x70) shl 9) and 0x1c00) or 6
                // Both layout nodes below need a composer whose applier is m0.d_2. Otherwise
                // bz.c_2.d0() is called before any node is emitted.
                val validApplier = composer.a is m0.d_2
                if (!validApplier) {
                    bz.c_2.d0()
                }
                composer.W()
                // While composer.O is set, a new node is built with the constructor; otherwise
                // i0() is called. In both cases the measure policy, local map and key hash are
                // then applied to that node, in this order.
                if (composer.O) {
                    composer.n(constructor)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = t1.f_2.e
                ez.d_2.o2(composer, measurePolicy, setMeasurePolicy)
                val setLocalMap = t1.f_2.d
                ez.d_2.o2(composer, localMap, setLocalMap)
                val setKeyHash = t1.f_2.f
                // The key hash is written only on insertion or when the stored value differs from
                // the current one.
                if (composer.O || composer.J() != compositeKeyHash) {
                    ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                ComposeHelpers.applySkippableContent((contentBits shr 3) and 0x70, skippable, i2_2(composer), composer, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                j6.d_2.e1(9.0f, composer, 6)
                val outerModifier = boxScope.a(androidx.compose.foundation.layout.a_2.r(companion, 9.0f))
                val shadowColor = androidx.compose.ui.graphics.a_2.c(861124688)
                val cornerRadius = 7f
                j6.d_2.e1(2.0f, composer, 6)
                // The shadow and the gradient border share the 7f corner radius. The inner
                // gradient fill uses 6f.
                a0.p_2.a(la.g_2.x(outerModifier, shadowColor, 0.1f, cornerRadius, 1, 2.0f, 0.0f, 32), composer, 0)
                val borderFill = androidx.compose.foundation.layout.e_2.e(companion)
                j6.d_2.e1(10.0f, composer, 6)
                val borderModifier = androidx.compose.foundation.layout.a_2.r(borderFill, 10.0f)
                val gradientColors = AppColors.gradientColors
                j6.d_2.g1(-1.0f, composer)
                j6.d_2.g1(-2.0f, composer)
                val gradientStart = ez.c_2.O(-1.0f, -2.0f)
                j6.d_2.g1(50.0f, composer)
                j6.d_2.g1(80.0f, composer)
                val borderBrush = r6.g_2.p(gradientColors, gradientStart, ez.c_2.O(50.0f, 80.0f), 1)
                j6.d_2.e1(1.0f, composer, 6)
                a0.p_2.a(androidx.compose.foundation.a_2.g(1.0f, borderModifier, borderBrush, g0.h_2.a(cornerRadius)), composer, 0)
                val innerFill = androidx.compose.foundation.layout.e_2.e(companion)
                j6.d_2.e1(11.0f, composer, 6)
                val innerModifier = androidx.compose.foundation.layout.a_2.r(innerFill, 11.0f)
                val innerBrush = r6.g_2.v(gradientColors, 0.0f, 0.0f, 14)
                j6.d_2.e1(1.0f, composer, 6)
                j6.d_2.e1(6.0f, composer, 6)
                a0.p_2.a(androidx.compose.foundation.a_2.g(1.0f, innerModifier, innerBrush, g0.h_2.a(6.0f)), composer, 0)
                val centerFill = androidx.compose.foundation.layout.e_2.e(companion)
                j6.d_2.e1(12.0f, composer, 6)
                a0.p_2.a(
                    androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.a_2.r(centerFill, 12.0f), e1.u_2.e, g0.h_2.a),
                    composer,
                    0,
                )
                val alignedModifier = boxScope.a(companion)
                j6.d_2.e1(2.0f, composer, 6)
                j6.d_2.e1(-6.0f, composer, 6)
                val iconModifier = androidx.compose.foundation.layout.a_2.o(alignedModifier, 2.0f, -6.0f)
                val iconMeasurePolicy = d0_2.u(composer, 733328855, o6.a_2.V, false, composer, -1323940314)
                val iconKeyHash = composer.P
                val iconLocalMap = composer.o()
                val iconSkippable = androidx.compose.ui.layout.a_2.i(iconModifier)
                if (!validApplier) {
                    bz.c_2.d0()
                }
                composer.W()
                if (composer.O) {
                    composer.n(constructor)
                } else {
                    composer.i0()
                }
                ez.d_2.o2(composer, iconMeasurePolicy, setMeasurePolicy)
                ez.d_2.o2(composer, iconLocalMap, setLocalMap)
                if (composer.O || composer.J() != iconKeyHash) {
                    ComposeHelpers.setCompositeKeyHash(iconKeyHash, composer, iconKeyHash, setKeyHash)
                }
                l1_2.t(0, iconSkippable, i2_2(composer), composer, 2058660585, 1438728231)
                // The four layered boxes are always drawn; the icon is added only when selected is
                // true.
                if (selected) {
                    androidx.compose.foundation.a_2.b(h40.g0_2.D0(2131231110, composer), null, null, null, null, 0.0f, null, composer, 56, 124)
                }
                // One call per nested box opened above: first the icon box, then the outer box.
                ComposeHelpers.endGroups(composer, false, false, true, false)
                ComposeHelpers.endGroups(composer, false, false, true, false)
                composer.s(false)
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = { nextComposer: m0.k_2, _: Int ->
                    selectionIndicator(actualModifier, selected, nextComposer, changed or 1, defaults)
                }
            }
        }

        @JvmStatic
        fun toAccessibilitySpannableString(
            annotatedString: z1.e_2,
            density: l2.b_2,
            fontFamilyResolver: e2.r_2,
            urlSpanCache: h2.k_2,
        ): SpannableString {
            val text = annotatedString.s
            val string = SpannableString(text)
            val spanStyles = annotatedString.G
            if (spanStyles != null) {
                val size = spanStyles.size
                for (index in 0 until size) {
                    val range = spanStyles[index]
                    val style = range.a
                    val start = range.b
                    val end = range.c
                    val spanStyle = z1.y_2.a(style, null, 65503)
                    u6.b_2.t0(string, spanStyle.c(), start, end)
                    u6.b_2.v0(string, spanStyle.b, density, start, end)
                    val fontStyle = spanStyle.d
                    var fontWeight = spanStyle.c
                    if (fontWeight != null || fontStyle != null) {
                        // If only a font style is given, weight falls back to e2.d0_2.K. An
                        // italic-only range then still gets a StyleSpan, and its bold test runs
                        // against that default.
                        if (fontWeight == null) {
                            fontWeight = e2.d0_2.K
                        }
                        val styleValue = if (fontStyle != null) fontStyle.a else 0
                        val isBold = fontWeight.a(e2.d0_2.I) >= 0
                        val isItalic = styleValue == 1
                        // These are the Typeface style constants: 0 normal, 1 bold, 2 italic, 3
                        // bold italic. A weight at or above e2.d0_2.I counts as bold; style value
                        // 1 counts as italic.
                        val typefaceStyle = if (isItalic && isBold) 3 else if (isBold) 1 else if (isItalic) 2 else 0
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
                        // edge of the range does not take on this style. Every span in this method
                        // uses it.
                        string.setSpan(StyleSpan(typefaceStyle), start, end, 33)
                    }
                    val fontFamily = spanStyle.f
                    // The typeface span is only added from API 28 up. Below that a range keeps its
                    // bold or italic StyleSpan but loses its font family.
                    if (fontFamily != null && Build.VERSION.SDK_INT >= 28) {
                        val synthesis = spanStyle.e
                        // An unset synthesis is passed as 1. The family is always resolved at
                        // weight K and style 0, since weight and style are already carried by the
                        // StyleSpan.
                        val synthesisValue = if (synthesis != null) synthesis.a else 1
                        val normalWeight = e2.d0_2.K
                        val value = (fontFamilyResolver as e2.t).b(fontFamily, normalWeight, 0, synthesisValue).value
                        val typeface = value as Typeface
                        string.setSpan(h2.e_2.a.a(typeface), start, end, 33)
                    }
                    val decoration = spanStyle.m
                    if (decoration != null) {
                        val mask = decoration.a
                        // Each decoration is a bit mask tested on its own, so a mask holding both
                        // bit 1 and bit 2 gets an underline and a strikethrough on the same range.
                        if ((mask or 1) == mask) {
                            string.setSpan(UnderlineSpan(), start, end, 33)
                        }
                        if ((mask or 2) == mask) {
                            string.setSpan(StrikethroughSpan(), start, end, 33)
                        }
                    }
                    val geometricTransform = spanStyle.j
                    if (geometricTransform != null) {
                        val scaleX = geometricTransform.a
                        string.setSpan(ScaleXSpan(scaleX), start, end, 33)
                    }
                    val localeList = spanStyle.k
                    if (localeList != null) {
                        string.setSpan(i2.a_2.a.a(localeList), start, end, 33)
                    }
                    val unspecified = e1.u_2.j
                    val background = spanStyle.l
                    // A background equal to the unspecified colour adds no span. Any other colour
                    // is turned into an ARGB int first.
                    if (background != unspecified) {
                        val argb = androidx.compose.ui.graphics.a_2.x(background)
                        string.setSpan(BackgroundColorSpan(argb), start, end, 33)
                    }
                }
            }
            val ttsRanges = annotatedString.c(annotatedString.length)
            val ttsSize = ttsRanges.size
            for (index in 0 until ttsSize) {
                val range = ttsRanges[index]
                val annotation = range.a
                val verbatim = when (annotation) {
                    is z1.i0_2 -> annotation.a
                }
                string.setSpan(TtsSpan.VerbatimBuilder(verbatim).build(), range.b, range.c, 33)
            }
            val length = annotatedString.length
            val annotations = annotatedString.I
            val urlRanges: List<z1.d_2<*>>
            if (annotations != null) {
                val filtered = ArrayList<z1.d_2<*>>(annotations.size)
                urlRanges = filtered
                val annotationCount = annotations.size
                for (index in 0 until annotationCount) {
                    val item = annotations[index]
                    // Only URL annotations whose range overlaps 0..length are kept. Ranges lying
                    // wholly outside the text are dropped before any span is set.
                    if (item.a is z1.h0_2 && z1.f_2.d(0, length, item.b, item.c)) {
                        filtered.add(item)
                    }
                }
            } else {
                urlRanges = emptyList()
            }
            val urlCount = urlRanges.size
            for (index in 0 until urlCount) {
                val range = urlRanges[index]
                val urlAnnotation = range.a as z1.h0_2
                val spans = urlSpanCache.a
                // The cache keeps one URLSpan per annotation across calls. Converting the same
                // text again attaches the same span object instead of a new one.
                var span = spans[urlAnnotation]
                if (span == null) {
                    val url = urlAnnotation.a
                    span = URLSpan(url)
                    spans[urlAnnotation] = span
                }
                string.setSpan(span, range.b, range.c, 33)
            }
            return string
        }

        @JvmStatic
        fun imageContent(
            modifier: y0.l_2,
            painter: h1.b_2,
            contentDescription: String?,
            alignment: y0.c_2,
            contentScale: r1.i_2,
            alpha: Float,
            colorFilter: e1.v_2?,
            k_: m0.k_2,
            changed: Int,
        ) {
            val composer = k_ as m0.o_2
            composer.U(10290533)
            // Semantics carrying the description are added only when contentDescription is
            // non-null. Otherwise the modifier is used as given.
            val contentModifier = androidx.compose.ui.draw.a_2.c(
                if (contentDescription != null) x1.l_2.a(modifier, false, f1_2(contentDescription, 5)) else modifier,
            ).k(n5.s_2(painter, alignment, contentScale, alpha, colorFilter))
            val measurePolicy = d1_2.h
            composer.T(544976794)
            val compositeKeyHash = composer.P
            val materialized = ja.a_2.Y(composer, contentModifier)
            val localMap = composer.o()
            val constructor = t1.f_2.b
            composer.T(1405779621)
            if (composer.a !is m0.d_2) {
                bz.c_2.d0()
            }
            composer.W()
            if (composer.O) {
                composer.n(c1_2(constructor, 9))
            } else {
                composer.i0()
            }
            ez.d_2.o2(composer, measurePolicy, t1.f_2.e)
            ez.d_2.o2(composer, localMap, t1.f_2.d)
            ez.d_2.o2(composer, materialized, t1.f_2.c)
            val setKeyHash = t1.f_2.f
            if (composer.O || composer.J() != compositeKeyHash) {
                ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            composer.s(true)
            composer.s(false)
            composer.s(false)
            val scope = composer.u()
            if (scope != null) {
                scope.d = n5.b_2(modifier, painter, contentDescription, alignment, contentScale, alpha, colorFilter, changed)
            }
        }

        @JvmStatic
        fun getAnimationResource(attr: Int, context: Context): Int {
            // If the attribute is not defined on Animation_Activity, the result is -1.
            val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            val resourceId = array.getResourceId(0, -1)
            // The array is recycled before returning, so nothing may read from it after this line.
            array.recycle()
            return resourceId
        }
    }
}
