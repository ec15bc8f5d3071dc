package app.compose2

import app.shared.ui.AppError
import app.text.PackedRange
import app.text.PlatformParagraph

/**
 * Lazy lookup helper for line start/end offset resolution.
 *
 * Takes the word around [idx], clamps its start and end to the current line
 * and picks the boundary that differs from [lineEnd].
 */
class LineOffsetLookup(
    private val outer: TextLayoutHolder,
    private val idx: Int,
    private val lineEnd: Int,
    private val bounds: TextLineBounds,
    private val knownOffset: Lazy<Int>
) : () -> Any? {
    override operator fun invoke(): Any? {
        val currentLine = knownOffset.value
        val reversed = bounds.reversed
        val crossed = bounds.direction() == 1

        val layout = outer.layout
        val wordRange = layout.wordBoundary(idx)
        // The word range packs start into the upper 32 bits, so shifting right by 32 gives the
        // start. For example, (5 shl 32) or 9 gives 5.
        var start = (wordRange shr 32).toInt()
        val paragraphs = layout.paragraphs

        // Clamp the word start to the current line
        if (layout.lineForOffset(start) != currentLine) {
            // A line index past the last line falls back to the last line, so an offset at the
            // very end of the text still resolves.
            start = if (currentLine >= paragraphs.lineCount) {
                layout.lineStart(paragraphs.lineCount - 1)
            } else {
                layout.lineStart(currentLine)
            }
        }

        // Clamp the word end to the current line
        val end: Int
        if (layout.lineForOffset(PackedRange.end(wordRange)) == currentLine) {
            end = PackedRange.end(wordRange)
        } else {
            // This uses the same clamp to the last line as the start; checkLineIndex guards the
            // index before the paragraph lookup.
            val line = if (currentLine >= paragraphs.lineCount) paragraphs.lineCount - 1 else currentLine
            paragraphs.checkLineIndex(line)
            val infos = paragraphs.paragraphInfos
            val entry = infos[AppError.findParagraphIndex(line, infos)]
            // The line end is local to its paragraph, so the paragraph's startIndex is added to
            // make it a text-wide offset.
            end = (entry.paragraph as PlatformParagraph).lineLayout.lineEnd(line - entry.startLineIndex) + entry.startIndex
        }

        // A boundary equal to lineEnd is never chosen while the other one differs; otherwise the
        // direction picks the side of idx.
        return when {
            start == lineEnd -> outer.anchorAt(end)
            end == lineEnd -> outer.anchorAt(start)
            else -> outer.anchorAt(if (if (reversed xor crossed) idx > end else idx >= start) end else start)
        }
    }
}
