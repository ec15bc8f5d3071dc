package theme

import androidx.compose.runtime.Composable
import app.theme.themedContent

/** The app's Material theme around [content]; it stands once, in [themedContent]. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = themedContent(content = content)
