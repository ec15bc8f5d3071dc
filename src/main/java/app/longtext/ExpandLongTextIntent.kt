/*
 * A BaseHandler data value whose equality follows its one TextLayoutState.
 */
package app.longtext

import app.text.TextLayoutState

internal data class ExpandLongText(
    val viewModel: TextLayoutState,
) : BaseHandler()
