/*
 * A Function2 over Composer and Int that draws the diagnostics screen by passing the stored view
 * model, modifier and flags to one of two composables.
 */
package diagnostics

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import com.prinolix.ed.settings.ui.developer.diagnostics.DiagnosticsScreenViewModel
import gamedescription.formatString
import gamedescription.returnString2

class DiagnosticsScreenContent(
    val diagnosticsScreenModel: DiagnosticsScreenViewModel,
    val modifier: Modifier,
    val changedFlags: Int,
    val density: Int
) : Function2<Composer, Int, Unit> {

  override operator fun invoke(composer: Composer, changed: Int) {
    // Density 0 calls returnString2, and any other value, negatives included, calls formatString,
    // both with flag bit 1 set.
    when (density) {
      0 -> returnString2(diagnosticsScreenModel, modifier, composer, updateChangedFlags(changedFlags or 1))
      else -> formatString(diagnosticsScreenModel, modifier, composer, updateChangedFlags(changedFlags or 1))
    }
  }
}
