package app.ui9

import androidx.compose.ui.layout.Placeable

/**
 * The placement step of a one-child layout. Kinds 0, 1 and 8 are the ones built here, and each
 * places [placeable] at the origin.
 */
class PlacementLambda(val kind: Int, val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        when (kind) {
            else -> with(scope) { placeable.place(0, 0) }
        }
    }
}
