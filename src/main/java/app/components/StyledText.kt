/*
 * Wraps Material3 Text for an AnnotatedString with a small set of styling parameters. Each one
 * defaults to unspecified or null, so the current text style decides whatever the caller leaves
 * out.
 */
package app.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

/**
 * Styled (annotated) text in the given colour, face, size and line height, cut after maxLines;
 * onTextLayout receives each new layout.
 */
@Composable
fun StyledText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = Color.Unspecified,
    fontFamily: FontFamily? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) {
    // The nullable callback is wrapped in a lambda because Text takes a non-null one; when none is
    // given, each layout result is dropped.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontFamily = fontFamily,
        lineHeight = lineHeight,
        maxLines = maxLines,
        onTextLayout = { layout -> onTextLayout?.invoke(layout) },
    )
}
