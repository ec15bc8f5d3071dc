/*
 * Reacts to focus events on a text field, acting only when the event's focus state differs from
 * the stored flag. It then opens an input session and attaches the indicator, or detaches it, and
 * on gaining focus launches a coroutine that reports the caret rectangle. Losing focus also resets
 * the change callback.
 */
package app.scene.state

import app.callback.ChangeCallback
import app.input.OffsetHolder
import app.input.OffsetMappingHolder
import app.input.TextLayoutHolder
import app.input.TextStyleSource
import app.support.interop.ComposeSupport
import app.ui.content2.SelectionManager
import app.ui.focus.FocusEvent
import app.ui.focus.FocusState
import app.ui.layout.ProgressIndicator
import app.ui.view.RectRequester
import kotlinx.coroutines.CoroutineScope

internal class SelectionChangeHandler(
    private val viewState: ViewState,
    private val layout: TextLayoutHolder?,
    private val enabled: Boolean,
    private val focused: Boolean,
    private val textStyleSource: TextStyleSource,
    private val offsetMapping: OffsetMappingHolder,
    private val rectSource: OffsetHolder,
    private val onChange: ChangeCallback,
    private val scope: CoroutineScope,
    private val density: RectRequester
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        // The argument must be a FocusState; any other object throws ClassCastException.
        val event = o as FocusEvent
        val state = event as FocusState
        
        // Repeated events with an unchanged focus state do nothing, so a session is never reopened
        // for them.
        if (viewState.hasFocus() != state.isFocused()) {
            val isFocused = state.isFocused()
            viewState.hasFocusState.setValue(isFocused)
            
            val y = layout
            if (y != null) {
                // Read after the stored flag is updated. A session opens only when enabled is true
                // and focused is false; otherwise any attachment is detached.
                if (viewState.hasFocus() && enabled && !focused) {
                    val n1 = offsetMapping
                    val n = y
                    val current = viewState
                    val style = textStyleSource
                    viewState.inputSession = SelectionManager.openSession(
                        n, style, current.processor, n1, viewState.valueCallback, viewState.actionCallback
                    )
                    ProgressIndicator.attach(
                        viewState,
                        style,
                        rectSource
                    )
                } else {
                    ProgressIndicator.detach(viewState)
                }
                
                // The caret is measured only once a layout result exists; without one, no
                // rectangle is requested.
                if (state.isFocused()) {
                    val measures = viewState.layoutResult()
                    if (measures != null) {
                        val e = density
                        val result = measures
                        val current = viewState
                        val r = rectSource
                        val collector = CaretRectCollector(
                            e, textStyleSource, current, result, r
                        )
                        ComposeSupport.startCoroutineWithContext(
                            scope, null, 0, collector, 3
                        )
                    }
                }
            }
            
            // Runs even when layout is null, so losing focus always resets the callback.
            if (!state.isFocused()) {
                onChange.reset(null)
            }
        }
    }
}
