/*
 * Eleven shared composable lambdas, built in the static initializer when the class is first
 * loaded. Each one wraps one constant of b_2 together with the flag false and its own fixed
 * number. The fields are final, so every caller sees the same eleven objects.
 */
package app.home.tasks;

public abstract class TransitionSpecs {
    public static final composeruntime.ComposableLambda transitionSpec1;
    public static final composeruntime.ComposableLambda transitionSpec10;
    public static final composeruntime.ComposableLambda transitionSpec11;
    public static final composeruntime.ComposableLambda transitionSpec2;
    public static final composeruntime.ComposableLambda transitionSpec3;
    public static final composeruntime.ComposableLambda transitionSpec4;
    public static final composeruntime.ComposableLambda transitionSpec5;
    public static final composeruntime.ComposableLambda transitionSpec6;
    public static final composeruntime.ComposableLambda transitionSpec7;
    public static final composeruntime.ComposableLambda transitionSpec8;
    public static final composeruntime.ComposableLambda transitionSpec9;

    static {
        // Specs 1 to 9 take constants L and O through V, while specs 10 and 11 take M and N. Field
        // numbers and constant letters therefore do not line up in order, so check the pairing
        // here before changing either.
        androidx.navigation.compose.b_2 composableSingletons$HomeTasksKt = androidx.navigation.compose.b_2.L;
        transitionSpec1 = new composeruntime.ComposableLambda(composableSingletons$HomeTasksKt, false, -1897519846);
        androidx.navigation.compose.b_2 composableSingletons$HomeTasksKt2 = androidx.navigation.compose.b_2.O;
        // The numbers for specs 2 to 10 each fall by 132323745 from the one before. For example,
        // 1252898307 minus 132323745 gives 1120574562 for spec 3.
        transitionSpec2 = new composeruntime.ComposableLambda(composableSingletons$HomeTasksKt2, false, 1252898307);
        androidx.navigation.compose.b_2 composableSingletons$HomeTasksKt3 = androidx.navigation.compose.b_2.P;
        transitionSpec3 = new composeruntime.ComposableLambda(composableSingletons$HomeTasksKt3, false, 1120574562);
        androidx.navigation.compose.b_2 composableSingletons$HomeTasksKt4 = androidx.navigation.compose.b_2.Q;
        transitionSpec4 = new composeruntime.ComposableLambda(composableSingletons$HomeTasksKt4, false, 988250817);
        androidx.navigation.compose.b_2 composableSingletons$HomeTasksKt5 = androidx.navigation.compose.b_2.R;
        transitionSpec5 = new composeruntime.ComposableLambda(composableSingletons$HomeTasksKt5, false, 855927072);
        androidx.navigation.compose.b_2 composableSingletons$HomeTasksKt6 = androidx.navigation.compose.b_2.S;
        transitionSpec6 = new composeruntime.ComposableLambda(composableSingletons$HomeTasksKt6, false, 723603327);
        androidx.navigation.compose.b_2 composableSingletons$HomeTasksKt7 = androidx.navigation.compose.b_2.T;
        transitionSpec7 = new composeruntime.ComposableLambda(composableSingletons$HomeTasksKt7, false, 591279582);
        androidx.navigation.compose.b_2 composableSingletons$HomeTasksKt8 = androidx.navigation.compose.b_2.U;
        transitionSpec8 = new composeruntime.ComposableLambda(composableSingletons$HomeTasksKt8, false, 458955837);
        androidx.navigation.compose.b_2 composableSingletons$HomeTasksKt9 = androidx.navigation.compose.b_2.V;
        transitionSpec9 = new composeruntime.ComposableLambda(composableSingletons$HomeTasksKt9, false, 326632092);
        androidx.navigation.compose.b_2 composableSingletons$HomeTasksKt10 = androidx.navigation.compose.b_2.M;
        transitionSpec10 = new composeruntime.ComposableLambda(composableSingletons$HomeTasksKt10, false, 194308347);
        androidx.navigation.compose.b_2 composableSingletons$HomeTasksKt11 = androidx.navigation.compose.b_2.N;
        // Spec 11's number does not follow that step from spec 10's.
        transitionSpec11 = new composeruntime.ComposableLambda(composableSingletons$HomeTasksKt11, false, -2036986131);
    }
}
