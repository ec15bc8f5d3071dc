package app.navigation2;

import androidx.compose.animation.a_2;
import app.ui9.EnterAnimation;
import app.ui9.ExitAnimation;

public abstract class AnimationSpecs {
	public static final EnterAnimation delayedEnter;
	public static final EnterAnimation enter;
	public static final ExitAnimation exit;
	public static final EnterAnimation slowEnter;
	public static final ExitAnimation slowExit;

	static {
		// Specs differ only in arguments: slow ones use 2000 where others use 500; delayedEnter
		// passes 500, not 0, second.
		delayedEnter = a_2.d(w6.i_2.P1(500, 500, null, 4), 2);
		enter = a_2.d(w6.i_2.P1(500, 0, null, 6), 2);
		exit = a_2.e(w6.i_2.P1(500, 0, null, 6), 2);
		slowEnter = a_2.d(w6.i_2.P1(2000, 0, null, 6), 2);
		slowExit = a_2.e(w6.i_2.P1(2000, 0, null, 6), 2);
	}
}
