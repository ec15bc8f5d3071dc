/*
 * Action that copies one server token to the Compose clipboard and confirms with a short toast;
 * the index chooses between the access and refresh token. It implements a no-argument function
 * type, so it can be passed wherever a () -> Unit callback is expected, and invoking it just calls
 * copyToken.
 */
package settings.developer

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.prinolix.ed.settings.ui.developer.server.ServerDeveloperSettingsViewModel

class CopyTokenAction(
    private val clipboardManager: ClipboardManager,
    private val viewModel: ServerDeveloperSettingsViewModel,
    private val context: Context,
    // 0 copies the access token, any other value the refresh token
    private val index: Int,
) : () -> Unit {
    /**
     * The token is read from the view model's server state on each call, so a token that changes
     * after construction is still copied at its current value.
     */
    fun copyToken() {
        when (index) {
            0 -> {
                clipboardManager.setText(AnnotatedString(viewModel.serverState.access))
                Toast.makeText(context, "Access Token copied", Toast.LENGTH_SHORT).show()
            }
            else -> {
                clipboardManager.setText(AnnotatedString(viewModel.serverState.refresh))
                Toast.makeText(context, "Refresh Token copied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun invoke() {
        copyToken()
    }
}
