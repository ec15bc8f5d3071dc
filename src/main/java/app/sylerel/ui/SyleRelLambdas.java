/*
 * Builds two static ComposableLambda instances at class load. Each wraps a GameScreenLambda
 * constant, plusIconButton or dividerSpacer, with false and its own fixed integer key.
 */
package app.sylerel.ui;

import practice.ui.GameScreenLambda;

public abstract class SyleRelLambdas {
    public static final composables.ComposableLambda plusIconButtonLambda;
    public static final composables.ComposableLambda dividerSpacerLambda;

    static {
        GameScreenLambda gameScreenLambda = GameScreenLambda.plusIconButton;
        plusIconButtonLambda = new composables.ComposableLambda(gameScreenLambda, false, -858263266);
        GameScreenLambda gameScreenLambda2 = GameScreenLambda.dividerSpacer;
        dividerSpacerLambda = new composables.ComposableLambda(gameScreenLambda2, false, -77918986);
    }

}
