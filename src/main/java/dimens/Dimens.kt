package dimens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import device.DeviceSize
import screen.ScreenSize

/**
 * Width, in dp, of the phone screen the app's sizes were drawn for; sizes scale from it.
 */
const val DESIGN_WIDTH_DP = 375f

/**
 * On tablets content is laid out in a column this wide (dp), so sizes scale from it instead of
 * from the whole screen width.
 */
const val TABLET_CONTENT_WIDTH_DP = 410f

/**
 * Screens whose smallest width reaches this (dp) are tablets.
 */
const val TABLET_MIN_WIDTH_DP = 600

@Composable
@ReadOnlyComposable
fun isTablet(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP

/**
 * True when the current width (in this orientation) is tablet-wide.
 */
@Composable
@ReadOnlyComposable
fun isWideScreen(): Boolean = LocalConfiguration.current.screenWidthDp >= TABLET_MIN_WIDTH_DP

/**
 * Narrow (under 360 dp) or short (under 640 dp) screens are SMALLDEVICE, screens under 760 dp
 * high are COMPACT, the rest REGULAR. Tablets are always REGULAR.
 */
@Composable
@ReadOnlyComposable
fun getDeviceSize(): DeviceSize {
    val configuration = LocalConfiguration.current
    return when {
        configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP -> DeviceSize.REGULAR
        configuration.screenWidthDp < 360 || configuration.screenHeightDp < 640 -> DeviceSize.SMALLDEVICE
        configuration.screenHeightDp < 760 -> DeviceSize.COMPACT
        else -> DeviceSize.REGULAR
    }
}

@Composable
@ReadOnlyComposable
fun isSmallDevice(): Boolean = getDeviceSize() == DeviceSize.SMALLDEVICE

/**
 * The same size classes as [getDeviceSize], as a [ScreenSize].
 */
@Composable
@ReadOnlyComposable
fun currentScreenSize(): ScreenSize = when (getDeviceSize()) {
    DeviceSize.SMALLDEVICE -> ScreenSize.SMALL
    DeviceSize.COMPACT -> ScreenSize.COMPACT
    DeviceSize.REGULAR -> ScreenSize.REGULAR
}

/**
 * How much larger than the design the screen's content width is: 1 at 375 dp, about 0.85 at
 * 320 dp, 410 / 375 on tablets.
 */
@Composable
@ReadOnlyComposable
fun scaleFactor(): Float {
    val configuration = LocalConfiguration.current
    val contentWidth = if (configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP) {
        TABLET_CONTENT_WIDTH_DP
    } else {
        configuration.screenWidthDp.toFloat()
    }
    return contentWidth / DESIGN_WIDTH_DP
}

/**
 * A design size in dp, scaled to this screen.
 */
@Composable
@ReadOnlyComposable
fun scaledDp(value: Float): Dp = (value * scaleFactor()).dp

/**
 * A design text size in sp, scaled to this screen (the user's font scale still applies).
 */
@Composable
@ReadOnlyComposable
fun scaledSp(value: Float): TextUnit = (value * scaleFactor()).sp

/**
 * A design size in dp, scaled to this screen and given in pixels.
 */
@Composable
@ReadOnlyComposable
fun scaledPx(value: Float): Float = with(LocalDensity.current) { scaledDp(value).toPx() }

/**
 * This design size scaled to the screen.
 */
@Composable
@ReadOnlyComposable
fun Dp.scaled(): Dp = scaledDp(value)

@Composable
@ReadOnlyComposable
fun adaptiveDp(value: Float): Dp = scaledDp(value)

@Composable
@ReadOnlyComposable
fun responsiveDp(value: Float): Dp = scaledDp(value)

@Composable
@ReadOnlyComposable
fun responsiveSp(value: Float): TextUnit = scaledSp(value)
