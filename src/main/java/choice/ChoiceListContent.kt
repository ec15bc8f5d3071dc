/*
 * Renders the expected answer as one centred line of inline slots, each slot drawing the matching
 * `ChoiceState` item through `ChoiceItemContent`. The text carries no visible characters: it holds
 * only placeholders keyed by position, and `inlineContent` supplies a composable for each key.
 */
package choice

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import device.DeviceType
import uikit.VerticalSpacer
import uikit.currentDeviceType

/**
 * Extra gap added to each line's height so that wrapped rows of slots do not touch.
 */
val spacing = 10.dp

@Composable
fun ChoiceList(viewModel: ChoiceState) {
    val density = LocalDensity.current
    val device = currentDeviceType()

    // Converting dp to sp through the density divides out the font scale, so the slots keep the
    // same physical size whatever the user's text-size setting.
    val textSize = if (device == DeviceType.PHONE) {
        with(density) { 40.dp.toSp() }
    } else {
        with(density) { 52.dp.toSp() }
    }

    VerticalSpacer(20.dp)

    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        val text = buildAnnotatedString {
            // The keys "0", "1", … must match the keys built for `inlineContent` below.
            // `choiceItems` is mapped from the same list, so both sides have the same count.
            viewModel.expectedResult.forEachIndexed { index, _ ->
                appendInlineContent(index.toString())
            }
        }

        // each word slot is a placeholder as wide as its animated size
        val inlineContent = viewModel.choiceItems.mapIndexed { index, item ->
            val width = with(LocalDensity.current) { (item.size.value + 4).toSp() }
            index.toString() to InlineTextContent(
                Placeholder(width, textSize, PlaceholderVerticalAlign.Center)
            ) {
                ChoiceItemContent(item)
            }
        }.toMap()

        // Line height is the text size plus `spacing`, converted back to sp. For example, on a
        // phone 40dp + 10dp gives 50dp per line.
        val lineDensity = LocalDensity.current
        Text(
            text = text,
            fontSize = textSize,
            textAlign = TextAlign.Center,
            lineHeight = with(lineDensity) { (textSize.toDp() + spacing).toSp() },
            inlineContent = inlineContent
        )
    }
}
