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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose4.CertificateTask
import app.game.ui.ClickHandler
import app.navigation3.LocalizedPresenter
import app.pip.PipController
import app.player.ui.DisplayMode
import uikit.showViewModelScreen
import app.game.ui.GameState
import com.prinolix.ed.R
import app.screens.TokenHistoryState
import com.prinolix.ed.common.foreground.AppForegroundViewModel
import dateselect.DateSelectPresenter
import java.util.Calendar
import localization.LocalizationKey

/**
 * The foreground host the activity draws over every screen: the current alert of the view
 * model's stack, over a dimmed layer that takes the touches meant for the screen below.
 */
object AppForegroundScreens {
    @Composable
    fun AppForegroundScreen(viewModel: AppForegroundViewModel, modifier: Modifier = Modifier) {
        viewModel.currentSheet.value?.let { VideoSheet(it, viewModel) }
        val presenter = viewModel.currentAction.value ?: return
        Box(
            modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.75f)).clickable(enabled = false) {},
            contentAlignment = Alignment.Center,
        ) {
            // The default alert; the other alert kinds have their own presenters.
            when (presenter) {
                is GameState -> DefaultAlertContent(presenter)
                is DateSelectPresenter -> DateSelectContent(presenter, viewModel)
                is TokenHistoryState -> DailyRewardContent(presenter, viewModel)
                is LocalizedPresenter -> ChangeNameContent(presenter, viewModel)
            }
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

    /**
     * The birth-date prompt: the birth year, stepped down and up, and its button, which answers
     * whether the player is of the age (COPPA's 13 years) and closes the prompt.
     */
    @Composable
    internal fun DateSelectContent(presenter: DateSelectPresenter, viewModel: AppForegroundViewModel) {
        val alert = presenter.alert
        val thisYear = remember { Calendar.getInstance().get(Calendar.YEAR) }
        var year by remember { mutableStateOf(thisYear) }
        Column(
            Modifier.padding(24.dp).background(Color.White).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            alert.closeButtonAction?.let { close ->
                Image(painterResource(R.drawable.ic_close), null, Modifier.align(Alignment.End).clickable {
                    viewModel.removeAction(alert.alert); close()
                })
            }
            if (alert.tittle.isNotEmpty()) Text(alert.tittle)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("-", Modifier.clickable { year-- })
                Text(year.toString())
                Text("+", Modifier.clickable { if (year < thisYear) year++ })
            }
            Button(onClick = {
                viewModel.removeAction(alert.alert)
                alert.buttonAction(thisYear - year >= 13)
            }) { Text(alert.buttonText) }
        }
    }

    /**
     * The daily reward: the promotion's name, each day's coins with the day reached marked, and
     * the button that closes the alert and claims the day (its positive action).
     */
    @Composable
    internal fun DailyRewardContent(presenter: TokenHistoryState, viewModel: AppForegroundViewModel) {
        val alert = presenter.alert
        val coins = presenter.localizationService.getString(LocalizationKey.coins)
        Column(
            Modifier.padding(24.dp).background(Color.White).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(alert.data.promotionName)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                alert.data.daysData.forEach { day ->
                    Column(
                        Modifier.background(if (day.dayIndex == alert.data.currentDay) Color.Yellow else Color.Transparent),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(day.dayIndex.toString())
                        Text("${day.dayReward} $coins")
                    }
                }
            }
            Button(onClick = {
                viewModel.removeAction(alert.alert)
                alert.getButton.action?.invoke()
            }) { Text(presenter.localizationService.getString(LocalizationKey.contin)) }
        }
    }

    /**
     * The name prompt: a field on the name being typed (the presenter's localizedState) and its button, which confirms
     * it (CertificateTask kind 22: the keyboard hidden, the name handed to the alert's action). A blank name is refused:
     * the prompt stays and the field shows the error; any other name closes it.
     */
    @Composable
    internal fun ChangeNameContent(presenter: LocalizedPresenter, viewModel: AppForegroundViewModel) {
        val keyboard = LocalSoftwareKeyboardController.current
        var refused by remember(presenter) { mutableStateOf(false) }
        val strings = presenter.localizationService
        Column(
            Modifier.padding(24.dp).background(Color.White).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(strings.getString(LocalizationKey.enter_name), color = if (refused) MaterialTheme.colorScheme.error else Color.Unspecified)
            TextField(value = presenter.localizedState.value, onValueChange = { presenter.localizedState.value = it }, isError = refused)
            Button(onClick = {
                CertificateTask(keyboard, 22, presenter).invoke()
                refused = presenter.localizedState.value.isBlank()
                if (!refused) viewModel.removeAction(presenter.params.alert)
            }) { Text(strings.getString(LocalizationKey.contin)) }
        }
    }

    /**
     * The video sheet a video task opens (InitialiseVideo): its player and controls, over the whole screen or as a
     * small window in the lower corner (its display mode), and a close that stops and drops the sheet (clearState).
     */
    @Composable
    internal fun VideoSheet(sheet: PipController, viewModel: AppForegroundViewModel) {
        val fullScreen = sheet.mode.value == DisplayMode.FULLSCREEN
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
            Column(Modifier.then(if (fullScreen) Modifier.fillMaxSize() else Modifier.width(200.dp)).background(Color.Black)) {
                Text("\u2715", Modifier.align(Alignment.End).padding(4.dp).clickable { viewModel.clearState() }, color = Color.White)
                showViewModelScreen(Modifier.fillMaxWidth(), sheet.player)
            }
        }
    }

    @Composable
    private fun AlertButtonContent(content: buttons.AlertButton?, onClick: () -> Unit) {
        Button(onClick = onClick) {
            when (content) {
                is AlertButtonText -> Text(content.buttonText)
                is AlertButtonImage -> Image(painterResource(content.buttonImage), null)
                // A button whose label the app hides shows a plain word.
                else -> Text("OK")
            }
        }
    }
}
