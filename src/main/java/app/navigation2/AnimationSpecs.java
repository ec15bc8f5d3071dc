/*
 * Builds five shared Compose fade transitions once, at class load, all with fast-out-slow-in
 * easing, fading in from alpha 0 or out to alpha 0.
 */
package app.navigation2;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

public abstract class AnimationSpecs {
	public static final EnterTransition delayedEnter;
	public static final EnterTransition enter;
	public static final ExitTransition exit;
	public static final EnterTransition slowEnter;
	public static final ExitTransition slowExit;

	static {
		// tween takes the duration and then the delay, so delayedEnter waits 500 ms before a 500
		// ms fade and ends 1000 ms after it starts.
		delayedEnter = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(500, 500, EasingKt.getFastOutSlowInEasing()), 0f);
		enter = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(500, 0, EasingKt.getFastOutSlowInEasing()), 0f);
		exit = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(500, 0, EasingKt.getFastOutSlowInEasing()), 0f);
		// The slow pair lasts 2000 ms, four times the duration of enter and exit.
		slowEnter = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(2000, 0, EasingKt.getFastOutSlowInEasing()), 0f);
		slowExit = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(2000, 0, EasingKt.getFastOutSlowInEasing()), 0f);
	}
}
