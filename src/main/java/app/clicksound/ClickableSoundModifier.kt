/*
 * Builds a clickable modifier that can bind a click sound and debounce taps. One interaction
 * source goes both to BindingContent and to clickable, which emits its press interactions into it.
 * A remembered flag is cleared by ClickDebounceAction and restored after the delay. It is ANDed
 * with enabled, so clickable is off while a delay runs.
 */
package app.clicksound

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.soundui.BindingContent

internal class ClickableSoundModifier(
    private val soundStore: MutableInteractionSource?,
    private val soundData: ClickableSoundData?,
    val enabled: Boolean,
    val clipShape: Indication,
    val onClick: () -> Unit,
    private val debounceMillis: Long,
) {
    @Composable
    fun Modifier.clickableSound(): Modifier {
        // Falls back to a remembered interaction source when none is given.
        val soundStore = this@ClickableSoundModifier.soundStore ?: remember { MutableInteractionSource() }

        // Binds the click sound when sound data is present
        soundData?.BindingContent(soundStore)

        // Cleared while the debounce delay runs, so repeated taps are ignored
        val enabledState = remember { mutableStateOf(true) }
        // The scope is tied to this composition, so a pending re-enable delay is cancelled when
        // the modifier leaves it.
        val scope = rememberCoroutineScope()

        DisposableEffect(Unit) {
            // Sets the flag back to true when the effect leaves composition, the point at which
            // the scope cancels any running delay.
            onDispose {
                enabledState.value = true
            }
        }

        // Taps are accepted only when the caller enables them and no debounce delay is running;
        // e.g. enabled true with the flag false turns clicking off.
        val enabledEffective =  enabled && enabledState.value

        return clickable(
            interactionSource = soundStore,
            indication = clipShape,
            enabled = enabledEffective,
            onClick = ClickDebounceAction(
                onClick = onClick,
                enabledState = enabledState,
                debounceMillis = debounceMillis,
                scope = scope
            )
        )
    }
}
