/*
 * Renders one of several screen pieces chosen by kind, casting the untyped payload to what that
 * kind needs. Kind 0 takes a String, kind 2 a PoolItem, kind 3 a FrameState, and any other kind a
 * FramePagerState. The same class also handles horizontal drags when the payload is a callback.
 * flag changes meaning by kind: it picks the padding side, greys the icon, localises digits, or
 * picks the drag direction.
 */
package app.quiz

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.dp
import badges.LockBadge
import buttons.GameButton
import buttons.clickSoundFor
import device.DeviceSize
import e1.u_2
import e1.w_2
import frameactions.FrameStateAction
import frames.AnimationPhase
import frames.FrameState
import images.ResourceImage
import app.lambda2.r4_2
import pager.FramePagerState
import pager.NavButtonClick
import pager.NavButtonContent
import pagerview.FramePager
import palette.Palette
import pool.PoolItem
import sounds.SoundEvent
import text.rememberTypewriterText
import theme.ButtonStyle
import theme.ColorMatrices
import theme.Fonts
import gamedescription.currentDeviceSize
import gamedescription.localizeDigits
import gamedescription.scaledDp
import gamedescription.scaledSp

class ScreenContent(
    val payload: Any?,
    val flag: Boolean,
    val kind: Int,
) {
    /**
     * This is the callback form used by onHorizontalDrag: payload is the swipe lambda and kind is
     * 1.
     */
    constructor(onSwipe: () -> Unit, flag: Boolean) : this(onSwipe, flag, 1)

    @Composable
    fun render() {
        // A payload of the wrong type for its kind makes the cast in that branch throw
        // ClassCastException.
        when (this.kind) {
            0 -> {
                val text = this.payload as String
                // The composable shows this remembered typewriter value, not the raw text.
                val animatedText = rememberTypewriterText(text, 300, 500, Unit, u_2.b, null, false)
                // On SMALLDEVICE kHeight (font size) is 18 and kAlign (line height) 22 scaled sp,
                // otherwise 20 and 24, so line height stays 4 sp above font size.
                val isSmall = currentDeviceSize() == DeviceSize.SMALLDEVICE
                val kHeight = if (isSmall) scaledSp(18f) else scaledSp(20f)
                val kAlign = if (currentDeviceSize() == DeviceSize.SMALLDEVICE) scaledSp(22f) else scaledSp(24f)
                // flag swaps which side gets the wider inset: with flag, start is 12 and end 24;
                // without it, start is 24 and end 12.
                r4_2.c(
                    text = animatedText,
                    modifier = Modifier
                        .padding(vertical = scaledDp(4f))
                        .padding(
                            start = if (this.flag) scaledDp(12f) else scaledDp(24f),
                            end = if (this.flag) scaledDp(24f) else scaledDp(12f),
                        ),
                    color = Color(0xFF333452),
                    fontSize = kHeight,
                    fontFamily = Fonts.heading,
                    lineHeight = kAlign,
                )
            }
            2 -> {
                val btn = this.payload as PoolItem
                Box {
                    // With flag the icon is drawn through the inactive colour matrix; otherwise it
                    // is drawn unfiltered.
                    ResourceImage(
                        iconRes = btn.iconResId,
                        colorFilter = if (this.flag) w_2(ColorMatrices.inactive) else null,
                    )
                    // Drawn after the image in the same Box, so the status label sits on top of
                    // it, bottom-centred and 4 dp above the edge.
                    r4_2.b(
                        text = btn.statusLabel,
                        modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 4.dp),
                        fontSize = scaledSp(22f),
                        fontFamily = Fonts.primary,
                    )
                }
            }
            3 -> {
                val frame = payload as FrameState
                val text = frame.frame.getLocalizedText()
                // With flag, the frame's localised text has its digits passed through
                // localizeDigits before it is animated.
                val displayText = if (this.flag) localizeDigits(text) else text
                // anim is true only while the frame's phase is ANIMATING, and it is handed to the
                // typewriter together with the frame and an action built from it.
                val anim = frame.animationState.value == AnimationPhase.ANIMATING
                val animatedText = rememberTypewriterText(
                    displayText, 500, 0, frame, Palette.highlight, FrameStateAction(frame, 4), anim
                )
                val isSmall = currentDeviceSize() == DeviceSize.SMALLDEVICE
                val fontSize = if (isSmall) scaledSp(18f) else scaledSp(20f)
                // Small devices get 18 sp text on 20 sp lines, other devices 20 on 22, so line
                // height stays 2 sp above font size.
                val lineHeight = if (currentDeviceSize() == DeviceSize.SMALLDEVICE) scaledSp(20f) else scaledSp(22f)
                r4_2.c(
                    text = animatedText,
                    modifier = Modifier.padding(horizontal = scaledDp(20f), vertical = scaledDp(16f)),
                    fontSize = fontSize,
                    fontFamily = Fonts.body,
                    lineHeight = lineHeight,
                )
            }
            else -> {
                val q = this.payload as FramePagerState
                Column(
                    modifier = a_2.m(e_2.e(Modifier)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Weight 1f gives the pager all the height the navigation row below leaves
                    // free.
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopCenter) {
                        FramePager(q)
                    }
                    // The row holds the back button, the counter and the next button, inset 80 dp
                    // on both sides.
                    Row(
                        modifier = Modifier.padding(bottom = scaledDp(12f)).padding(horizontal = 80.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The back button stays in place but is invisible on the first frame.
                        GameButton(
                            modifier = Modifier.alpha(if (q.currentFrameIndex() == 0) 0f else 1f),
                            style = ButtonStyle.Primary,
                            shape = RoundedCornerShape(scaledDp(20f)),
                            borderWidth = scaledDp(1.5f),
                            onClick = NavButtonClick(q, 1),
                            clickSound = clickSoundFor(SoundEvent.ON_THEORY_BUTTON_CLICK),
                            content = NavButtonContent.previous,
                        )
                        // Weight 1f lets the counter take all the width between the two buttons
                        // and centres it there.
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                            // The counter is 1-based: on the first of 5 frames, index 0, it reads
                            // "1 / 5".
                            val hiddenStr = "${q.currentFrameIndex() + 1} / ${q.frames.size}"
                            // The outer class's flag decides whether the counter's digits are
                            // localised.
                            r4_2.b(
                                text = if (this@ScreenContent.flag) localizeDigits(hiddenStr) else hiddenStr,
                                color = u_2.e,
                                fontSize = scaledSp(20f),
                                fontFamily = Fonts.body,
                            )
                        }
                        Box {
                            // When isUnlocked is false the next button gets the locked style and
                            // locked click sound, but it still receives NavButtonClick(q, 2).
                            GameButton(
                                modifier = Modifier,
                                style = if (q.isUnlocked()) ButtonStyle.Primary else ButtonStyle.Locked,
                                shape = RoundedCornerShape(scaledDp(20f)),
                                borderWidth = scaledDp(1.5f),
                                onClick = NavButtonClick(q, 2),
                                clickSound = clickSoundFor(
                                    if (q.isUnlocked()) SoundEvent.ON_THEORY_BUTTON_CLICK else SoundEvent.ON_LOCKED_BUTTON_CLICK
                                ),
                                content = NavButtonContent.next,
                            )
                            // showLockBadge is read as state, so changing it recomposes this Box
                            // and adds or removes the badge, offset 35 dp right and 15 dp down.
                            if (q.showLockBadge.value) {
                                LockBadge(modifier = Modifier.offset(x = 35.dp, y = 15.dp), size = 20)
                            }
                        }
                    }
                }
            }
        }
    }

    // Runs the swipe callback for a drag toward the side chosen by flag.
    @Suppress("UNCHECKED_CAST")
    fun onHorizontalDrag(change: PointerInputChange, dragAmount: Float) {
        // A leftward drag (negative amount) fires the callback only when flag is false, and a zero
        // amount never fires it.
        if (dragAmount < 0f && !this.flag) {
            (this.payload as () -> Unit).invoke()
        }
        // A rightward drag fires it only when flag is true; the two conditions exclude each other,
        // but a continuing drag fires it again on every event moving the chosen way.
        if (dragAmount > 0f && this.flag) {
            (this.payload as () -> Unit).invoke()
        }
    }
}
