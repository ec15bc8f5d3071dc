package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import device.DeviceSize

/**
 * Screen-dependent sizes as the common widgets name them; the rules are in package dimens.
 */
@Composable
@ReadOnlyComposable
fun scaledDp(value: Float): Dp = dimens.scaledDp(value)

@Composable
@ReadOnlyComposable
fun scaledSp(value: Float): TextUnit = dimens.scaledSp(value)

@Composable
@ReadOnlyComposable
fun adaptiveSp(value: Float): TextUnit = dimens.scaledSp(value)

@Composable
@ReadOnlyComposable
fun responsiveDp(value: Float): Dp = dimens.responsiveDp(value)

@Composable
@ReadOnlyComposable
fun responsiveSp(value: Float): TextUnit = dimens.responsiveSp(value)

/**
 * True on small and on compact (short) screens, which get the smaller text sizes.
 */
@Composable
@ReadOnlyComposable
fun isCompactScreen(): Boolean = dimens.getDeviceSize() != DeviceSize.REGULAR
