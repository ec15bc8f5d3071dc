/*
 * Draws the word search screen from a WordSearchViewModel. It shows either a title line, with the
 * topic put into a localized template, or the letter grid, which is followed by an overlay while
 * the game is paused. The kind passed at construction picks the branch, and invoke() only
 * delegates to render(). Paddings and font sizes are chosen by device size, and SMALLDEVICE gets
 * the smaller values.
 */
package app.loading

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import device.DeviceSize
import dimens.getDeviceSize
import dimens.scaledDp
import dimens.scaledSp
import gesture.WordSearchViewModel
import localization.LocalizationKey
import app.storage.AppHelpers
import theme.AppColors
import app.theme.AppFonts
import app.audio3.UiHelpers

/**
 * Composable wrapper over the word search view model. Kind 0 renders
 * the title, any other kind renders the grid.
 */
internal class WordListComposable(
    private val state: WordSearchViewModel,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        render()
    }

    @Composable
    fun render() {
        val modifier = Modifier
        // Only kind 0 draws the title; every other value draws the grid and, while the game is
        // paused, the overlay.
        when (kind) {
            0 -> {
                // Title
                val baseModifier = modifier.fillMaxWidth()
                // Small devices get 15 dp horizontal and 7 dp vertical padding, and all others get
                // 18 and 8, each passed through scaledDp.
                val horizontalPadding = when (getDeviceSize()) {
                    DeviceSize.SMALLDEVICE -> scaledDp(15f)
                    else -> scaledDp(18f)
                }
                val verticalPadding = when (getDeviceSize()) {
                    DeviceSize.SMALLDEVICE -> scaledDp(7f)
                    else -> scaledDp(8f)
                }

                // Every '@' in the localized template is replaced by the topic
                val text = buildAnnotatedString {
                    // Each character is appended on its own, so a template such as "Find @ words"
                    // with topic Animals yields "Find Animals words", and a template with no '@'
                    // is shown without the topic.
                    for (ch in state.localizationService.getString(LocalizationKey.pick_all_words)) {
                        if (ch != '@') {
                            append(ch.toString())
                        } else {
                            append(state.topic)
                        }
                    }
                }
                // Line height stays 2 sp above the font size on both device classes (18 over 16
                // and 22 over 20), so wrapped title lines sit close together.
                val lineHeight = when (getDeviceSize()) {
                    DeviceSize.SMALLDEVICE -> scaledSp(18f)
                    else -> scaledSp(22f)
                }
                val fontSize = when (getDeviceSize()) {
                    DeviceSize.SMALLDEVICE -> scaledSp(16f)
                    else -> scaledSp(20f)
                }

                Text(
                    text = text,
                    modifier = baseModifier.padding(
                        horizontal = horizontalPadding,
                        vertical = verticalPadding
                    ),
                    color = AppColors.titleText,
                    fontSize = fontSize,
                    fontFamily = AppFonts.firaSansCondensedBold,
                    textAlign = TextAlign.Start,
                    lineHeight = lineHeight
                )
            }

            else -> {
                // Words
                Column(modifier = modifier.padding(scaledDp(16f))) {
                    // Each grid row becomes one Row of GridCell calls, so the layout has as many
                    // rows as state.grid, and each row is as wide as its own list.
                    state.grid.forEach { row ->
                        Row {
                            for (cell in row) {
                                AppHelpers.GridCell(cell)
                            }
                        }
                    }
                }
                // The overlay is emitted after the grid and only while isGamePaused is true, and
                // CountdownAnimation sets that flag to false when its countdown ends.
                if (state.isGamePaused.value) {
                    UiHelpers.Overlay(viewModel = state)
                }
            }
        }
    }
}
