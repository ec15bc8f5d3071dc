/*
 * Builds one static ComposableLambda at class load from SharedLambdas.firstContent, with false and
 * a fixed integer key.
 */
package app.scene.state;

public abstract class ComposableLambdasOne {
    public static final composables.ComposableLambda lambda;
    static {
        lambdas.SharedLambdas body = lambdas.SharedLambdas.firstContent;
        lambda = new composables.ComposableLambda(body, false, 997835932);
    }
}
