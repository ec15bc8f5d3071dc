/*
 * Draws the Compose UI for one SyleRelState. renderContent shows either an add icon or a remove
 * icon. renderDetails shows an optional image, the audio and spelling controls, and the example
 * sentences. Every click handler passed here is a WordActionCallback or a SentenceDranefenAdapter,
 * and each of them emits an action onto state.subject. Nothing in this class modifies the frame.
 */
package app.sylerel.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.analytics.ClickEvent
import app.components.SentenceReader
import app.components.WordDrararoGroup
import app.components.addSpacing
import app.components.lastFileOrNull
import app.components.scaledSp
import app.icons.AddToPersonalIcon
import app.icons.RemoveFromPersonalIcon
import app.listen.ListenMode
import app.modifiers.trackedClickable
import app.modifiers.trackingEvent
import app.theme.AppFonts
import coil.compose.AsyncImage
import localization.LocalizationKey
import java.io.File

/**
 * A widgetMode of 0 selects the add icon, and any other value selects the remove icon.
 */
class SyleRelComposable(
    private val state: SyleRelState,
    private val widgetMode: Int,
) {
    /**
     * When isExpanded is true, the icon's alpha is 0 and its click is disabled, so it keeps its
     * layout space but cannot be tapped. Both branches share the same modifier chain and differ
     * only in the icon and the action id: 1 emits AddWordToPersonal and 2 emits
     * RemoveWordFromPersonal.
     */
    @Composable
    fun renderContent(isExpanded: Boolean) {
        when (widgetMode) {
            0 ->
                AddToPersonalIcon(
                    modifier = Modifier
                        .padding(top = addSpacing(0.dp), bottom = addSpacing(16.dp))
                        .padding(horizontal = addSpacing(10.dp))
                        .alpha(if (isExpanded) 0f else 1f)
                        .trackedClickable(
                            enabled = !isExpanded,
                            event = trackingEvent(ClickEvent.WORD_PERSONAL_STATE_CHANGED),
                            onClick = WordActionCallback(state, 1),
                        ),
                )
            else ->
                RemoveFromPersonalIcon(
                    modifier = Modifier
                        .padding(top = addSpacing(0.dp), bottom = addSpacing(16.dp))
                        .padding(horizontal = addSpacing(10.dp))
                        .alpha(if (isExpanded) 0f else 1f)
                        .trackedClickable(
                            enabled = !isExpanded,
                            event = trackingEvent(ClickEvent.WORD_PERSONAL_STATE_CHANGED),
                            onClick = WordActionCallback(state, 2),
                        ),
                )
        }
    }

    /**
     * Declared as an extension on AnimatedVisibilityScope, so it can only be called from inside an
     * AnimatedVisibility content block.
     */
    @Composable
    fun AnimatedVisibilityScope.renderDetails() {
        Column {
            // takeIf turns an empty path into null, so a null path and an empty path both skip the
            // image.
            val dirPath = state.frame.imageDirectoryPath?.takeIf {
                it.isNotEmpty()
            }
            if (dirPath != null) {
                // The path is resolved under the app's internal files directory; for example,
                // "words/cat" becomes filesDir/words/cat.
                val baseDir = File(LocalContext.current.filesDir, dirPath)
                // The result of lastFileOrNull is passed unchanged to AsyncImage as the model.
                val chosenImage = baseDir.lastFileOrNull()

                // The shadow comes before the clip so that it draws outside the rounded corners.
                // The image is cropped to fill the full width at a fixed height of 140 dp, passed
                // through addSpacing.
                AsyncImage(
                    model = chosenImage,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = addSpacing(16.dp))
                        .shadow(addSpacing(2.dp), RoundedCornerShape(addSpacing(8.dp)))
                        .clip(RoundedCornerShape(addSpacing(8.dp)))
                        .fillMaxWidth()
                        .height(addSpacing(140.dp)),
                    contentScale = ContentScale.Crop,
                )
            }

            // The audio button uses id 3, which emits WordDranefen with wordAudioFilePath. The
            // spelling button uses id 4, which emits WordDranefenByLetter with
            // wordSpellingFilePath.
            WordDrararoGroup(
                Modifier,
                onAudio = WordActionCallback(state, 3),
                onSpelling = WordActionCallback(state, 4),
            )

            // A null or empty item list skips both the heading and the sentences. Null entries are
            // dropped only after the emptiness check.
            state.frame.exampleSentence
                ?.items
                ?.takeIf { it.isNotEmpty() }
                ?.filterNotNull()
                ?.let { sentenceItems ->
                    Text(
                        modifier = Modifier.padding(top = addSpacing(10.dp)),
                        text = state.localizationService.getString(LocalizationKey.example),
                        style = TextStyle(
                            fontSize = scaledSp(16f),
                            lineHeight = scaledSp(18f),
                            fontFamily = AppFonts.primary,
                            color = Color(0xFF3B2A7A),
                            textAlign = TextAlign.Center,
                        ),
                    )

                    // Sentences are stacked vertically with a 6 dp gap between them.
                    Column(verticalArrangement = Arrangement.spacedBy(addSpacing(6.dp))) {
                        sentenceItems.forEach {
                            // Each item is forced into listen-icon mode. Tapping it hands the
                            // sentence text to SentenceDranefenAdapter, which emits
                            // SentenceDranefen onto state.subject.
                            SentenceReader(
                                item = it.withListenable(ListenMode.LISTENABLE_ICON),
                                onDranefen = SentenceDranefenAdapter(state),
                            )
                        }
                    }
                }
        }
    }
}
