package uikit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import device.DeviceType
import java.io.File

/**
 * PHONE or TABLET for the current screen; the rule is in package dimens.
 */
@Composable
@ReadOnlyComposable
fun currentDeviceType(): DeviceType = if (dimens.isTablet()) DeviceType.TABLET else DeviceType.PHONE

/**
 * This design dimension scaled to the screen.
 */
@Composable
@ReadOnlyComposable
fun Dp.adaptive(): Dp = dimens.scaledDp(value)

/**
 * The last file of a folder, or null; see app.components.lastFileOrNull.
 */
fun lastFileOrNull(folder: File): File? = app.components.lastFileOrNull(folder)
