/*
 * Builds one static ComposableLambda at class load from SharedLambdas.secondContent, with false
 * and a fixed integer key.
 */
package app.scene.state;

public abstract class ComposableLambdasTwo {
    public static final composables.ComposableLambda lambda;
    static {
        lambdas.SharedLambdas body = lambdas.SharedLambdas.secondContent;
        lambda = new composables.ComposableLambda(body, false, 671295101);
    }
}
