/*
 * One function type whose behaviour is fixed by the index given at construction. Indices 0 to 3
 * draw composable pieces: two text headers, a plus icon and a small rounded divider bar. Index 4
 * compares two SortableItems, index 5 tests equality, and indices 6 and 7 look up a serializer for
 * a class and its type arguments. The companion holds one shared instance per index, so callers
 * choose the behaviour by choosing the instance.
 */
package practice.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import com.prinolix.ed.R
import components.DrawStyledText
import animation.g0_2
import app.theme.AppFonts
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import layouts.PlainBox
import scaling.scaledDp
import scaling.scaledSp
import sorting.SortableItem
import sorting.compareItems
import w6.k0_2

class GameScreenLambda(private val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (index) {
        // For the drawing indices, p2 is the Compose changed-flags value; it is cast through
        // Number to an Int.
        0 -> render(p1 as Composer, (p2 as Number).toInt())
        1 -> render(p1 as Composer, (p2 as Number).toInt())
        2 -> render(p1 as Composer, (p2 as Number).toInt())
        3 -> render(p1 as Composer, (p2 as Number).toInt())
        4 -> {
            val left = p1 as SortableItem
            val right = p2 as SortableItem
            // A null result from compareItems counts as equal.
            compareItems(left, right) ?: 0
        }
        5 -> p1 == p2
        // Index 6 and every other index, including 7, end up in serializerFor, which branches
        // again on index 6.
        6 -> serializerFor(p1 as KClass<Any>, p2 as List<KType>)
        else -> serializerFor(p1 as KClass<Any>, p2 as List<KType>)
    }

    private fun render(p1: Composer, p2: Int) {
        // Nothing changed since the last composition.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        when (index) {
            0 -> {
                // This header passes 0L for the size and no font, whereas index 1 scales 35
                // through scaledSp and uses AppFonts.title.
                DrawStyledText(
                    "Open games by ID",
                    0L,
                    null,
                    Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                    0.0f,
                    0L,
                    0L,
                    0L,
                    false,
                    p1,
                    3078,
                    502
                )
            }
            1 -> {
                DrawStyledText(
                    "PRACTICE",
                    scaledSp(35.0F, p1),
                    AppFonts.title,
                    Modifier.padding(horizontal = 30.dp, vertical = 6.dp),
                    0.0f,
                    0L,
                    0L,
                    0L,
                    false,
                    p1,
                    3078,
                    496
                )
            }
            2 -> {
                val icon = painterResource(R.drawable.ic_plus_purple, p1)
                scaledDp(14.0F, p1, 6)
                Image(icon, null, Modifier.size(14.dp), null, null, 0.0f, null, p1, 56, 120)
            }
            else -> {
                scaledDp(12.0F, p1, 6)
                scaledDp(4.0F, p1, 6)
                // The bar is 12 by 4 dp with 1 dp rounded corners and is filled with
                // AppColors.divider.
                val lineModifier = Modifier.size(12.dp, 4.dp)
                val lineColor = AppColors.divider
                scaledDp(1.0F, p1, 6)
                PlainBox(lineModifier.background(lineColor, RoundedCornerShape(1.dp)), p1, 0)
            }
        }
    }

    private fun serializerFor(clazz: KClass<Any>, types: List<KType>): KSerializer<*>? {
        return when (index) {
            6 -> {
                // The !! throws a NullPointerException if k0_2.f1 returns null for these type
                // arguments.
                val serializers = k0_2.f1(w40.b_2.a, types, true)!!
                k0_2.N0(clazz, serializers, g0_2(7, types))
            }
            else -> {
                val serializers = k0_2.f1(w40.b_2.a, types, true)!!
                val serializer = k0_2.N0(clazz, serializers, g0_2(8, types))
                // A non-null serializer is passed through q40.a_2.b; a null one is returned as
                // null.
                serializer?.let { q40.a_2.b(it) }
            }
        }
    }

    companion object {
        val openGamesHeader = GameScreenLambda(0)
        val practiceHeader = GameScreenLambda(1)
        val plusIconButton = GameScreenLambda(2)
        val dividerSpacer = GameScreenLambda(3)
        val itemComparison = GameScreenLambda(4)
        val equality = GameScreenLambda(5)
        val parametrizedSerializer = GameScreenLambda(6)
        val nullableParametrizedSerializer = GameScreenLambda(7)
    }
}
