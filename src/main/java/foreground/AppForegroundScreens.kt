package foreground

import alert2.AlertButtonImage
import alert2.AlertButtonText
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.game.ui.ClickHandler
import app.game.ui.GameState
import com.prinolix.ed.R
import com.prinolix.ed.common.foreground.AppForegroundViewModel

/**
 * The foreground host the activity draws over every screen: the current alert of the view
 * model's stack, over a dimmed layer that takes the touches meant for the screen below.
 */
object AppForegroundScreens {
    @Composable
    fun AppForegroundScreen(viewModel: AppForegroundViewModel, modifier: Modifier = Modifier) {
        val presenter = viewModel.currentAction.value ?: return
        Box(
            modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.75f)).clickable(enabled = false) {},
            contentAlignment = Alignment.Center,
        ) {
            // The default alert; the other alert kinds have their own presenters.
            if (presenter is GameState) DefaultAlertContent(presenter)
        }
    }

    /**
     * A default alert: its close button when it has one, title, message and under-content text,
     * then its left (optional) and right buttons, each handled by the presenter's click handler.
     */
    @Composable
    internal fun DefaultAlertContent(game: GameState) {
        val alert = game.host
        Column(
            Modifier.padding(24.dp).background(Color.White).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            alert.closeButtonAction?.let { close ->
                Image(painterResource(R.drawable.ic_close), null, Modifier.align(Alignment.End).clickable { close() })
            }
            alert.tittle?.let { Text(it) }
            alert.message?.let { Text(it) }
            alert.underContentText?.let { Text(it) }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                alert.alertLeftButton?.let { AlertButtonContent(it.content, ClickHandler(game, 0)) }
                AlertButtonContent(alert.alertRightButton.content, ClickHandler(game, 1))
            }
        }
    }

    @Composable
    private fun AlertButtonContent(content: buttons.AlertButton?, onClick: () -> Unit) {
        Button(onClick = onClick) {
            when (content) {
                is AlertButtonText -> Text(content.buttonText)
                is AlertButtonImage -> Image(painterResource(content.buttonImage), null)
                else -> {}
            }
        }
    }
}
