/*
 * Wraps a clicked ClickableState as a data class compared by item.
 */
package scene.insertnumbers

import app.ui.animation2.ClickableState

data class OnGameItemClick(val item: ClickableState): ContentLambdaBase()
