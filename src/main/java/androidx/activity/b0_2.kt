/*
 * Packs many small one-argument conversions into one Lambda class, with the integer s choosing the
 * branch in invoke and the companion holding a shared instance per code it uses. Many branches
 * come in pairs that turn an animation value into a vector and back (colors, Transition,
 * PackedFloatOffset, Dimension, PackedSize, PackedOffset). The others are view-tree lookups and
 * branches that ignore their input and return a constant. Every branch casts its argument first,
 * so a value of the wrong type throws ClassCastException.
 */
package androidx.activity

import android.view.View
import animation.AnimationVector
import animation.TransitionSegment
import animation.Vector1D
import animation.Vector2D
import animation.Vector4D
import animation.VectorConverter
import colorspace.ColorSpace
import colorspace.ColorSpaces
import com.prinolix.ed.R
import conversion.ColorSpaceConverter
import graphics.ColorUtils
import graphics.Transition
import app.audio3.UiHelpers
import kotlin.jvm.internal.Lambda
import mathutil.MathUtils
import packing.FloatPacking
import packing.IntPacking
import specs.AnimationSpecs
import unit.Dimension
import unit.PackedFloatOffset
import unit.PackedOffset
import unit.PackedSize

// Shared single-argument lambda; [s] selects the behaviour.
class b0_2(@JvmField val s: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(`object`: Any?): Any? {
        return when (s) {
            0 -> {
                // Returns the parent only when it is itself a View, so a walk up the tree stops
                // when the parent is null or not a View.
                val parent = (`object` as View).parent
                if (parent is View) parent else null
            }
            1 -> {
                // Reads the tag stored under the view_tree_on_back_pressed_dispatcher_owner id. A
                // missing tag, or a tag of any other type, gives null.
                val tag = (`object` as View).getTag(com.prinolix.ed.R.id.view_tree_on_back_pressed_dispatcher_owner)
                if (tag is OnBackPressedDispatcherOwner) tag else null
            }

            2, 3 -> `object` as Boolean

            4 -> {
                // Converts the color into ColorSpaces.animationSpace before splitting it. Alpha
                // goes first in the Vector4D, ahead of red, green and blue.
                val color = ColorUtils.convert((`object` as ColorUtils).packedValue, ColorSpaces.animationSpace)
                val red = ColorUtils.getRed(color)
                val green = ColorUtils.getGreen(color)
                val blue = ColorUtils.getBlue(color)
                val alpha = ColorUtils.getAlpha(color)
                Vector4D(alpha, red, green, blue)
            }
            5 -> {
                val colorSpace = `object` as ColorSpace
                // Pairs the code-4 instance K, which turns a color into a Vector4D, with a
                // ColorSpaceConverter for the given color space.
                VectorConverter(K, ColorSpaceConverter(colorSpace, 2))
            }

            6 -> {
                val packed = (`object` as Transition).packedValue
                Vector2D(Transition.getX(packed), Transition.getY(packed))
            }
            7 -> {
                val vector = `object` as Vector2D
                Transition(androidx.compose.ui.graphics.a_2.h(vector.x, vector.y))
            }

            8, 15 -> {
                // Both codes only check the argument type and never use the segment. Code 8 builds
                // a spec through createSpec(0.0f, null, 7), and code 15 returns the shared
                // androidx.compose.animation.a_2.c.
                `object` as TransitionSegment
                when (s) {
                    8 -> AnimationSpecs.createSpec(0.0f, null, 7)
                    else -> androidx.compose.animation.a_2.c
                }
            }

            // The number is cast and discarded, so every call returns 0 whatever the input.
            9, 11, 12, 14 -> {
                (`object` as Number).toInt()
                0
            }
            // Likewise ignores the offset it is given and always returns an offset packed from (0,
            // 0).
            10, 13 -> {
                (`object` as PackedOffset).packedValue
                PackedOffset(UiHelpers.packInts(0, 0))
            }

            // Accepts any AnimationVector and returns Unit.
            16, 17, 18 -> {
                `object` as AnimationVector
                Unit
            }
            19 -> {
                val packed = (`object` as PackedFloatOffset).packedValue
                Vector2D(PackedFloatOffset.getX(packed), PackedFloatOffset.getY(packed))
            }
            20 -> {
                val vector = `object` as Vector2D
                PackedFloatOffset(FloatPacking.pack(vector.x, vector.y))
            }
            21 -> Vector1D((`object` as Dimension).value)
            22 -> Dimension((`object` as Vector1D).value)
            23 -> Vector1D((`object` as Number).toFloat())
            24 -> (`object` as Vector1D).value
            25 -> {
                val packed = (`object` as PackedSize).packedValue
                // Width is the upper 32 bits of the packed value, taken with a shift, and height
                // comes from PackedSize.getHeight. Both become floats, so a size of 100 by 40
                // becomes Vector2D(100.0, 40.0).
                Vector2D((packed shr 32).toInt().toFloat(), PackedSize.getHeight(packed).toFloat())
            }
            26 -> {
                val vector = `object` as Vector2D
                // Turning the floats back into ints drops fractional parts, so a round trip
                // through codes 25 and 26 keeps whole sizes only.
                PackedSize(IntPacking.pack(MathUtils.roundToInt(vector.x), MathUtils.roundToInt(vector.y)))
            }

            27 -> {
                val packed = (`object` as PackedOffset).packedValue
                // Same split as code 25 but for offsets: x comes from the upper 32 bits and y from
                // PackedOffset.getY.
                Vector2D((packed shr 32).toInt().toFloat(), PackedOffset.getY(packed).toFloat())
            }

            28 -> {
                val vector = `object` as Vector2D
                // Inverse of code 27. Coordinates pass through MathUtils.roundToInt before
                // packing, so fractions are lost.
                PackedOffset(UiHelpers.packInts(MathUtils.roundToInt(vector.x), MathUtils.roundToInt(vector.y)))
            }
            else -> Vector1D((`object` as Number).toInt().toFloat())
        }
    }

    /**
     * Holds ready instances for codes 0 to 15 and 18 to 29 so callers can reuse them. Note that W
     * takes code 18, so the field letters after it no longer follow the code numbers.
     */
    companion object {

        @JvmField
        val G = b0_2(0)

        @JvmField
        val H = b0_2(1)

        @JvmField
        val I = b0_2(2)

        @JvmField
        val J = b0_2(3)

        @JvmField
        val K = b0_2(4)

        @JvmField
        val L = b0_2(5)

        @JvmField
        val M = b0_2(6)

        @JvmField
        val N = b0_2(7)

        @JvmField
        val O = b0_2(8)

        @JvmField
        val P = b0_2(9)

        @JvmField
        val Q = b0_2(10)

        @JvmField
        val R = b0_2(11)

        @JvmField
        val S = b0_2(12)

        @JvmField
        val T = b0_2(13)

        @JvmField
        val U = b0_2(14)

        @JvmField
        val V = b0_2(15)

        @JvmField
        val W = b0_2(18)

        @JvmField
        val X = b0_2(19)

        @JvmField
        val Y = b0_2(20)

        @JvmField
        val Z = b0_2(21)

        @JvmField
        val a0 = b0_2(22)

        @JvmField
        val b0 = b0_2(23)

        @JvmField
        val c0 = b0_2(24)

        @JvmField
        val d0 = b0_2(25)

        @JvmField
        val e0 = b0_2(26)

        @JvmField
        val f0 = b0_2(27)

        @JvmField
        val g0 = b0_2(28)

        /**
         * Code 29 has no branch of its own and reaches else. The number is truncated to an Int and
         * widened back to Float, so 2.9 gives Vector1D(2.0) and 7 gives Vector1D(7.0).
         */
        @JvmField
        val h0 = b0_2(29)
    }
}
