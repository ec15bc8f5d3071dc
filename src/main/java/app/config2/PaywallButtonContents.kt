package app.config2

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.prinolix.ed.R

/** What the buttons of the paywall show inside them. */
object PaywallButtonContents {
    /** The premium banner's close button (top end corner): the close icon. */
    val content: @Composable () -> Unit = {
        Image(painter = painterResource(R.drawable.ic_close), contentDescription = null)
    }
}
