package app.ui9

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.scene6.ActionLambda
import app.scene.click.SceneClickHandler

/** Two-argument lambda shared by several screens; [kind] selects the behaviour for [target]. */
@Suppress(
    "UNCHECKED_CAST", "UNUSED_VARIABLE", "USELESS_ELVIS",
    "UnnecessaryVariable", "ReplaceNotNullAssertionWithElvisReturn",
    "RedundantSuspendModifier", "ReplaceCollectionCountWithSize",
    "UndocumentedPublicFunction", "UndocumentedPublicProperty",
)
/**
 * The kind is fixed at construction and decides how target and both arguments are cast. A target
 * that does not match its kind fails with ClassCastException on the first call.
 */
class ScreenLambda(val target: Any?, val kind: Int) :
    Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    @Suppress("NormalizeCompareTo", "KotlinConstantConditions", "ConstantValue")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Kinds 0 and 6-10 are library internals, moved to ScreenLambdaComposeInternals.kt;
        // nothing of the app creates them.
        0, 6, 7, 8, 9, 10 -> Unit
        1 -> run {
            val change = p1 as PointerInputChange
            val value = (p2 as Number).toFloat()
            // The change is consumed before the value is stored, so later handlers see it as
            // already used.
            change.consume()
            (target as Ref.FloatRef).element = value
        }
        // Aligning a zero size inside the given space yields the alignment point itself. For
        // example, Center in 100x50 gives (50, 25).
        2 -> (target as Alignment).align(IntSize.Zero, p1 as IntSize, p2 as LayoutDirection)
        3 -> (target as (LazyGridItemSpanScope) -> GridItemSpan).invoke(p1 as LazyGridItemSpanScope)
        27 -> run {
            val item = p1 as SceneClickHandler
            val onClick = p2 as (Boolean) -> Unit
            val model = target as SceneScreenViewModel
            // Nothing is loaded once every item is done.
            if (!model.allItemsDone()) model.loadWhenIdle(item.scene.sceneId, onClick, ActionLambda(model, 0, item))
        }
        // Kinds 4, 5, 11-26 and 28 on are app kinds that nothing of the app creates; they are
        // kept in ScreenLambdaUnusedKinds.kt and call nothing here.
        else -> Unit
    }
}

