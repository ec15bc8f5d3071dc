/*
 * Waits for a one-second frame animation, then splits the practice elements into pages that fit
 * the measured area, but only if no text is shown yet. Each image becomes a centred line holding
 * its id, and each text word becomes a styled piece. Every piece is added to a candidate page and
 * measured with the TextMeasurer. The piece stays on the page unless it overflows; then the page
 * is stored in segments and the piece starts the next page. The first page is then published to
 * state.text.
 */
package app.text

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.sp
import answers.ImagePracticeElement
import answers.LongTextWordItem
import answers.TextPracticeElement
import app.theme.AppFonts
import app.theme.ColorPalette

suspend fun annotatedTextBuilderJob(
    frameProgressAnimation: Animatable<Float, AnimationVector1D>,
    state: TextLayoutState,
    measurer: TextMeasurer
) {
    // animateTo suspends until the tween ends, so building starts only after about 1000 ms.
    frameProgressAnimation.animateTo(1f, tween(1000))

    // Pages are built once; text that is not empty means an earlier run already published them.
    if (state.text.value.text.isEmpty()) {
        // Old pages are dropped so this run does not append to them.
        state.segments.clear()

        var builder = AnnotatedString("")
        // Counts the lines reserved on the current page, and the height limit shrinks by
        // lineHeight for each one; for example, maxHeight 600, lineHeight 30 and currentY 2 give a
        // limit of 540.
        var currentY = 0

        for (element in state.data) {
            if (element is ImagePracticeElement) {
                val buffer = AnnotatedString.Builder()
                val placeholderStyle = ParagraphStyle(textAlign = TextAlign.Center)

                // pushStyle returns an index that pop closes, and the finally block keeps the
                // style stack balanced even if append throws.
                val startIdx = buffer.pushStyle(placeholderStyle)
                try { buffer.append(element.id.toString()) }
                finally { buffer.pop(startIdx) }

                val innerBuilder = buffer.toAnnotatedString()
                val temp = AnnotatedString.Builder().apply {
                    append(builder)
                    append(innerBuilder)
                }.toAnnotatedString()

                // Raised before measuring so that the image's own line counts against the height
                // limit.
                currentY++
                val result = measurer.measure(
                    temp,
                    constraints = Constraints(
                        maxWidth = state.maxWidth,
                        maxHeight = state.maxHeight - (state.lineHeight * currentY)
                    )
                )
                if (!result.hasVisualOverflow) {
                    builder = temp
                } else {
                    // On overflow, the page without the image is stored and the image opens a new
                    // page that already counts one reserved line.
                    state.segments.add(builder)
                    builder = innerBuilder
                    currentY = 1
                }
            }
            else if (element is TextPracticeElement) {
                (element.sentence.items ?: emptyList()).forEach { sentence ->
                    sentence?.words?.forEach { word: LongTextWordItem ->
                        val nonNullWord = word.value ?: return@forEach
                        // Splitting on single spaces gives an empty piece for each extra space,
                        // and that piece still becomes a lone space below.
                        nonNullWord.split(" ").forEach { innerText: String ->

                            val buffer = AnnotatedString.Builder()
                            // 1. Resolve the Font Family from the AppFonts object
                            // We use the word's bold toggle (LongTextWordItem.bold)
                            val resolvedFont = if (word.bold) AppFonts.firaSansCondensedBold
                            else AppFonts.firaSansCondensedRegular
                            // 2. Combine the toggles into a single SpanStyle
                            val currentStyle = SpanStyle(
                                color = word.color ?: ColorPalette.neutralGray,
                                fontSize = 18.sp,
                                fontFamily = resolvedFont,
                                fontStyle = if (word.cursive) FontStyle.Italic else FontStyle.Normal
                            )

                            val startIdx = buffer.pushStyle(currentStyle)
                            // The trailing space keeps words apart once the pieces are joined.
                            try { buffer.append("$innerText ") }
                            finally { buffer.pop(startIdx) }

                            val innerBuilder = buffer.toAnnotatedString()
                            val tempString = AnnotatedString.Builder().apply {
                                append(
                                    builder
                                )
                                append(
                                    innerBuilder
                                )
                            }.toAnnotatedString()

                            val result = measurer.measure(
                                tempString,
                                constraints = Constraints(
                                    maxWidth = state.maxWidth,
                                    maxHeight = state.maxHeight - (state.lineHeight * currentY)
                                )
                            )

                            if (!result.hasVisualOverflow) {
                                builder = tempString
                            } else {
                                state.segments.add(
                                    builder
                                )
                                builder = innerBuilder
                                // Unlike the image case, the new page starts with no reserved
                                // lines.
                                currentY = 0
                            }
                        }
                    }
                }

                // Each text element ends with a newline so the next element starts on a new line;
                // this newline is not measured.
                builder = AnnotatedString.Builder().apply {
                    append(builder)
                    append("\n")
                }
                    .toAnnotatedString()
            }
        }

        // The last open page has not overflowed yet, so it is added here.
        state.segments.add(builder)
        state.text.value = state.segments.firstOrNull() ?: AnnotatedString("")
    }
}
