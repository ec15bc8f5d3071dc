/*
 * Draws the arcade frame from the view model's state. errorState is checked first: a
 * FindWordsViewModel or TypeFastViewModel there routes to that game's frame, and any other
 * non-null value is shown as text. Only when errorState is null does an Initialising loadingState
 * show a spinner. Each game composable reads its game's current state and picks what to draw by
 * its type. Dialogue frames share DialogueLine, whose tap hands control back to the game.
 */
package frames

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.arcade.state.Initialising
import app.loading.TimedValueIncrementer
import app.loading.WordListComposable
import app.typefast.TypeFastViewModel
import attempts.AttemptsFrame
import com.prinolix.ed.arcade.ArcadeBaseFrameViewModel
import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame
import components.Button
import content.TypeFastContent
import dialogue5.DialogueFrameHolder
import game.FindWordsViewModel
import game.OnNewFrameRequired
import gesture.WordSearchViewModel
import localization.LocalizationKey
import resultdialogue.ResultDialogueFrame
import theme.ButtonStyle
import tutorial.TutorialIntroFrame
import app.quiz3.TypeFastViewModel as TypeFastRoundViewModel

/**
 * The arcade frame: a progress indicator while the arcade is initialising; once a game's data has
 * loaded, errorState holds the game's model (ArcadeEventHandler) and its current frame is drawn.
 */
@Composable
fun ArcadeFrameContent(viewModel: ArcadeBaseFrameViewModel) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Reading .value during composition makes this redraw when the state changes. If
        // errorState is null and loadingState is not Initialising, the Box stays empty.
        val error = viewModel.errorState.value
        if (error is FindWordsViewModel) {
            FindWordsFrame(error)
        } else if (error is TypeFastViewModel) {
            TypeFastFrame(error)
        } else if (error != null) {
            Text(error.toString())
        } else if (viewModel.loadingState.value is Initialising) {
            CircularProgressIndicator()
        }
    }
}

/** A dialogue line of the arcade's character; a tap on it goes on. */
@Composable
private fun DialogueLine(frame: DefaultDialogueFrame?, onNext: () -> Unit) {
    Box(Modifier.fillMaxSize().clickable(onClick = onNext), contentAlignment = Alignment.Center) {
        Text(frame?.localizedText.orEmpty(), Modifier.padding(24.dp))
    }
}

/** The find-words game's current frame: intro and result dialogues, the timed board, the attempts screen. */
@Composable
private fun FindWordsFrame(game: FindWordsViewModel) {
    // The intro and result dialogues both move on by emitting OnNewFrameRequired on the frame's
    // own subject. tryEmit does not suspend, so it can run straight from the click callback.
    when (val frame = game.screenState.value) {
        is TutorialIntroFrame -> DialogueLine(frame.frame) { frame.subject.tryEmit(OnNewFrameRequired(frame)) }
        is ResultDialogueFrame -> DialogueLine(frame.frame) { frame.subject.tryEmit(OnNewFrameRequired(frame)) }
        is WordSearchViewModel -> Box {
            // The board's time: difficulty one-second ticks, then the board is lost.
            val elapsed = remember(frame) { mutableStateOf(0f) }
            // Both elapsed and this effect are keyed on the frame, so a new board starts again
            // from zero and the previous incrementer run is cancelled.
            LaunchedEffect(frame) { TimedValueIncrementer(frame, elapsed, 1f).run() }
            Column {
                // The bar fills as elapsed over difficulty: with difficulty 60 and elapsed 15 it
                // shows 0.25. A difficulty of zero or below shows a full bar instead of dividing
                // by it.
                LinearProgressIndicator(progress = { if (frame.difficulty > 0) elapsed.value / frame.difficulty else 1f })
                // WordListComposable builds a composable lambda that is invoked at once, with
                // index 0 here and 1 on the next line.
                WordListComposable(frame, 0)()
                WordListComposable(frame, 1)()
            }
        }
        is AttemptsFrame -> Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Every label on the attempts screen comes from the frame's own localizationService.
            Text(frame.localizationService.getString(LocalizationKey.arcade_reward_message))
            Text(frame.attempts.toString())
            Button(Modifier, ButtonStyle.Primary, frame.onPlay, false) {
                Text(frame.localizationService.getString(LocalizationKey.play_again))
            }
            Button(Modifier, ButtonStyle.Secondary, frame.onBack, false) {
                Text(frame.localizationService.getString(LocalizationKey.back))
            }
        }
        else -> {}
    }
}

/** The type-fast game's current state: the intro dialogue, then the round (TypeFastContent). */
@Composable
private fun TypeFastFrame(game: TypeFastViewModel) {
    // Any state other than the intro dialogue or the round draws nothing.
    when (val state = game.currentState.value) {
        is DialogueFrameHolder -> DialogueLine(state.frame) { state.callback.invoke() }
        is TypeFastRoundViewModel -> TypeFastContent(state)
        else -> {}
    }
}
