package common

import androidx.compose.runtime.Composable

/** The app's theme around [content]; it stands once, in [theme.AppTheme]. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = theme.AppTheme(content)
