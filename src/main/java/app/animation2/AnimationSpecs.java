/*
 * Holds one shared composable lambda for callers to use as the enter spec. It is built once, when
 * the class is first loaded.
 */
package app.animation2;

import lambdas.ComposableSingletons$AnimationSpecsKt;

public abstract class AnimationSpecs {
    public static final composeruntime.ComposableLambda enterSpec;

    static {
        ComposableSingletons$AnimationSpecsKt composableSingletons$AnimationSpecsKt = ComposableSingletons$AnimationSpecsKt.SingletonTwelve;
        enterSpec = new composeruntime.ComposableLambda(composableSingletons$AnimationSpecsKt, false, 2014119214);
    }
}
