/*
 * Small composables for settings, debug and shop screens, each drawing one label, header, button
 * or image from the state object passed in, plus four factories that build popup callbacks. Most
 * debug labels repeat one TextStyle: purple text, scaled 18 size, scaled 20 line height. The popup
 * factories capture a PopupHost and return extension lambdas that ignore their PopupItem argument.
 * Three of them dismiss the host's popup window, and the fourth tells the window's listener that
 * the popup closed.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import app.components.DeviceType
import app.theme.AppFonts
import com.prinolix.ed.R
import com.prinolix.ed.settings.ui.developer.server.ServerDeveloperSettingsViewModel
import com.prinolix.ed.settings.ui.languages.SettingsLanguagesScreenViewModel
import episode.Episode
import localization.LocalizationKey
import shop.components.ImageResource
import shop.components.ImageSpec
import app.events.ShopScreenUiState
import shop.components.TextItem

@Composable
fun DebugValueLabel(state: DebugValueState) {
    Text(
        state.value.value.name,
        style = TextStyle(
            color = Color(0xFF3B2A7A),
            fontSize = scaledSp(18f),
            fontFamily = AppFonts.normal,
            lineHeight = scaledLineHeight(20f)
        )
    )
}

@Composable
fun LanguagesHeader(languagesState: LanguagesSelectionState) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            "LANGUAGES",
            style = TextStyle(
                color = Color(0xFF3B2A7A),
                fontSize = scaledSp(18f),
                fontFamily = AppFonts.normal,
                lineHeight = scaledLineHeight(20f)
            )
        )
        // The link text follows allSelected, so it reads "unselect all" only while everything is
        // selected, and each tap flips the state through toggleAll.
        Text(
            if (languagesState.allSelected.value) "unselect all" else "select all",
            modifier = Modifier.clickableArea(
                onClick = remember(languagesState) { { languagesState.toggleAll() } }
            )
        )
    }
}

@Composable
fun GameIdLabel(item: GameDebugItem) {
    Text(
        "GAME: ${item.gameData.id}",
        Modifier,
        style = TextStyle(
            color = Color(0xFF3B2A7A),
            fontSize = scaledSp(18f),
            fontFamily = AppFonts.normal,
            lineHeight = scaledLineHeight(20f)
        )
    )
}

@Composable
fun EpisodeLabel(item: EpisodeDebugItem) {
    val episode: Episode = item.episode
    // The stored index is shown plus one, so index 0 reads "Episode: 1"; a tap anywhere across the
    // full-width row calls item.open().
    Text(
        "Episode: ${episode.index + 1} (id ${episode.id})",
        Modifier.fillMaxWidth().clickableArea(onClick = { item.open() }),
        color = Color.White,
        fontSize = scaledSp(20f),
        fontFamily = AppFonts.normal,
        textAlign = TextAlign.Center,
        lineHeight = scaledSp(26f)
    )
}

@Composable
fun UserIdLabel(viewModel: ServerDeveloperSettingsViewModel) {
    Text(
        "User ID: ${viewModel.serverState.userId}",
        Modifier,
        style = TextStyle(
            color = Color(0xFF3B2A7A),
            fontSize = scaledSp(18f),
            fontFamily = AppFonts.normal,
            lineHeight = scaledLineHeight(20f)
        )
    )
}

@Composable
fun DebugTextLabel(item: DebugLabelItem) {
    Text(
        item.text,
        Modifier.fillMaxWidth(),
        style = TextStyle(
            color = Color(0xFF3B2A7A),
            fontSize = scaledSp(18f),
            fontFamily = AppFonts.normal,
            lineHeight = scaledLineHeight(20f)
        )
    )
}

@Composable
fun ApplyButtonLabel(viewModel: SettingsLanguagesScreenViewModel) {
    // The localized apply string is uppercased as an AnnotatedString, and its plain text is taken
    // out again for ArcadeText.
    val text = AnnotatedString(viewModel.localizationService.getString(LocalizationKey.apply)).toUpperCase().text
    val modifier = Modifier.padding(bottom = 24.dp)
    // Smaller devices get a reduced font size
    val fontSize = if (deviceType() == DeviceType.SMALLDEVICE) {
        // For example, a small device gets 26 and every other device type gets 35, both passed
        // through scaledSp.
        scaledSp(26f)
    } else {
        scaledSp(35f)
    }
    ArcadeText(text, fontSize, AppFonts.game, modifier, 1f, Offset(1f, 1f))
}

@Composable
fun ShopItemImage(image: ImageSpec) {
    // Only ImageResource and TextItem draw anything; an ImageResource always shows the
    // ic_shop_friends drawable after a 2f spacer, and Empty or any other spec draws nothing.
    when (image) {
        is ImageResource -> {
            HorizontalSpacer(2f)
            ShopImage(Modifier.padding(vertical = 2.dp), R.drawable.ic_shop_friends)
        }

        ImageSpec.Empty -> {
        }

        is TextItem -> {
            ShopText(text = image.text)
        }

        else -> {
        }
    }
}

@Composable
fun CoinsBalance(state: ShopScreenUiState) {
    // The coin count is turned into a string before CoinsCounter draws it.
    CoinsCounter(2131231115, Modifier, state.coins.toString())
}

@Composable
fun SearchButton(onSearch: () -> Unit) {
    val painter = painterResource(R.drawable.ic_search)
    // Keyed on onSearch, so a new wrapper lambda is made only when the caller passes a different
    // callback.
    val modifier = Modifier.clickableArea(onClick = remember(onSearch) { { onSearch() } })
    HorizontalSpacer(8f)
    // A null content description gives the icon no accessibility label of its own.
    Icon(painter, null, modifier.padding(8.dp))
}

/**
 * The unchecked cast throws ClassCastException if the host's window is not a PopupWindowWrapper,
 * and the same holds for each factory below.
 */
fun dismissOnClick(host: PopupHost): ClickScope.(PopupItem) -> Unit = {
    (host.popup.window as PopupWindowWrapper).dismiss()
}

fun dismissOnDismiss(host: PopupHost): DismissScope.(PopupItem) -> Unit = {
    (host.popup.window as PopupWindowWrapper).dismiss()
}

fun dismissOnOutsideTouch(host: PopupHost): OutsideTouchScope.(PopupItem) -> Unit = {
    (host.popup.window as PopupWindowWrapper).dismiss()
}

/**
 * Unlike the three dismiss factories, this one leaves the window open and only calls onClosed on
 * its listener, which must be a PopupListener.
 */
fun notifyOnClose(host: PopupHost): CloseScope.(PopupItem) -> Unit = {
    ((host.popup.window as PopupWindowWrapper).listener as PopupListener).onClosed()
}
