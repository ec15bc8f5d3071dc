/*
 * Computes the caret rectangle at the offset Geometry.rangeMax takes from the selection and passes
 * it to a RectRequester. The offset is mapped into layout space and picks the box of that
 * character, of the previous one past the end, or a measured default box when the text is empty.
 */
package app.scene.state

import androidx.compose.ui.geometry.Rect
import app.input.OffsetHolder
import app.input.TextStyleSource
import app.text.Geometry
import app.ui.unit.PackedSize
import app.ui.view.RectRequester

internal class CaretRectCollector(
    private val output: RectRequester,
    private val textLayout: TextStyleSource,
    private val selection: ViewState,
    private val measures: MeasureHolder,
    private val offsets: OffsetHolder
) {
    suspend fun collect() {
        val a = selection.textDelegate
        val b = measures.layout
        val c = Geometry.rangeMax(textLayout.selection)
        val d = offsets.transformOffset(c)
        val textLen = b.input.text.length
        
        val rect: Rect
        // Example: with text length 5, offset 2 gives the box of character 2 and offset 5 the box
        // of character 4, while offset 0 reaches the default box only when the text is empty.
        if (d < textLen) {
            rect = b.boundingBox(d)
        } else if (d != 0) {
            rect = b.boundingBox(d - 1)
        } else {
            // Empty text: a caret one unit wide and as tall as the default text.
            val style = a.style
            val text = LayoutNode.defaultText
            val size = LayoutNode.measureDefaultSize(style, a.density, a.fontResolver, text, 1)
            rect = Rect(0f, 0f, 1f, PackedSize.height(size).toFloat())
        }
        
        output.request(rect)
    }
}
