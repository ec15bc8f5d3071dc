/*
 * Stores a transition and the five arguments of an AnimatedContent call so the call can be
 * replayed as a (Composer, Int) restart block. invoke takes the Composer from its first argument,
 * wraps the call in a parameterless composable lambda and runs that lambda with flags derived from
 * the captured onSearch value. onQueryChange is passed as the transition spec, colors as the
 * content alignment, modifier2 as the content key and texts as the content.
 */
package app.ui9

import kotlin.jvm.internal.Lambda

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Re-invokes ja.a_2.a with the captured arguments when the composable restarts. */
class SearchBarCall(
  @JvmField val state: Transition<Any?>,
  @JvmField val modifier: Modifier,
  @JvmField val onQueryChange: Function1<*, *>,
  @JvmField val colors: Alignment,
  @JvmField val modifier2: Function1<*, *>,
  @JvmField val texts: Function4<*, *, *, *, *>,
  @JvmField val onSearch: Int,
  @JvmField val changedFlags: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(a: Any?, b: Any?): Any? {
    // The Int second argument is converted but not forwarded; the flags handed on are onSearch or
    // 1, which forces the low bit on before updateChangedFlags.
    val composer = a as Composer
    (b as Number).toInt()
    val call: @Composable () -> Unit = {
      state.AnimatedContent(
        modifier,
        onQueryChange as AnimatedContentTransitionScope<Any?>.() -> ContentTransform,
        colors,
        modifier2 as (Any?) -> Any?,
        texts as @Composable AnimatedContentScope.(Any?) -> Unit,
      )
    }
    (call as (Composer, Int) -> Unit).invoke(
      composer,
      updateChangedFlags(onSearch or 1),
    )
    return Unit
  }
}
