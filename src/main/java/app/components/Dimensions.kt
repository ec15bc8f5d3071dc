/*
 * Forwards each screen-size helper of the components to the function of the same name in package
 * dimens, so the scaling rules live in one place; every helper is a read-only composable.
 */
package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import device.DeviceSize

/**
 * Screen-dependent sizes as the components name them; the rules are in package dimens.
 */
@Composable
@ReadOnlyComposable
fun getDeviceSize(): DeviceSize = dimens.getDeviceSize()

@Composable
@ReadOnlyComposable
fun isSmallDevice(): Boolean = dimens.isSmallDevice()

@Composable
@ReadOnlyComposable
fun scaledDp(value: Float): Dp = dimens.scaledDp(value)

@Composable
@ReadOnlyComposable
fun scaledSp(value: Float): TextUnit = dimens.scaledSp(value)

@Composable
@ReadOnlyComposable
fun adaptiveDp(value: Float): Dp = dimens.adaptiveDp(value)

/**
 * Gives the same result as adaptiveDp, because both call dimens.adaptiveDp.
 */
@Composable
@ReadOnlyComposable
fun adaptiveSize(value: Float): Dp = dimens.adaptiveDp(value)
