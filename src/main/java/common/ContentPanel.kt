package common

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialogue.ui.DialogueContentLambda
import app.dialogue.ui.DialogueViewModel

/**
 * The pronunciation improvement frame of a dialogue: its progress header (SceneContent) above the
 * pager of spoken frames (ViewModelScreen), both drawn through DialogueContentLambda.
 */
@Composable
fun ContentPanel(modifier: Modifier, viewModel: DialogueViewModel) {
    Column(modifier) {
        DialogueContentLambda(Modifier, viewModel, 0)()
        DialogueContentLambda(viewModel, Modifier, 0)()
    }
}
