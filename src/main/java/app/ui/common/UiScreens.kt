package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import device.DeviceSize

/**
 * Screen-dependent sizes as the screens name them; the scaling rules are in package dimens.
 */
object UiScreens {

    /** A design size in dp, scaled to this screen. */
    @Composable
    @ReadOnlyComposable
    fun scaledDp(value: Float): Dp = dimens.scaledDp(value)

    /** A design text size, given in dp, scaled to this screen as sp. */
    @Composable
    @ReadOnlyComposable
    fun dpToSp(value: Float): TextUnit = dimens.scaledSp(value)

    /** A design line height, given in dp, scaled to this screen as sp. */
    @Composable
    @ReadOnlyComposable
    fun dpToLineHeight(value: Float): TextUnit = dimens.scaledSp(value)

    /** The screen's size class. */
    @Composable
    @ReadOnlyComposable
    fun getDeviceSize(): DeviceSize = dimens.getDeviceSize()

    /** A fixed text size in sp. */
    fun fontSize(value: Int): TextUnit = value.sp
}
