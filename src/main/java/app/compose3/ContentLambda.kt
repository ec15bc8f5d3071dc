/*
 * Holds a modifier, tag and composable content; on render it passes them to TextContentCard when
 * kind is 0 and to CardSection for any other kind.
 */
package app.compose3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.ArcadeComposables
import app.ui6.CardSection

class ContentLambda(
  private val kind: Int,
  private val theme: Modifier,
  private val tag: String,
  private val content: @Composable () -> Unit,
) {
  @Composable
  fun render() {
    when (kind) {
      0 -> ArcadeComposables.TextContentCard(theme, tag, content)
      else -> CardSection.render(theme, tag, content)
    }
  }
}
