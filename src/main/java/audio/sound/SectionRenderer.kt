/*
 * Implements a Compose lambda over a list of paths: each invocation calls render, which passes the
 * items to ComposeSupport.section when kind is 0 and to Popups.show for any other kind.
 */
package audio.sound

import androidx.compose.runtime.Composer
import app.compose.ChangedFlags
import app.popup.Popups
import app.support.interop.ComposeSupport

class SectionRenderer(
    private val changed: Int,
    private val kind: Int,
    private val items: List<FilePath>
) : (Composer, Int) -> Unit {
    fun render(composer: Composer, flags: Int) {
    when (kind) {
        // Both branches set the lowest bit of changed before passing it through
        // ChangedFlags.update; the flags argument of render is not read.
        0 -> ComposeSupport.section(items, composer, ChangedFlags.update(changed or 1))
        else -> Popups.show(items, composer, ChangedFlags.update(changed or 1))
    }
}

    override fun invoke(composer: Composer, flags: Int) {
        render(composer, flags)
    }
}
