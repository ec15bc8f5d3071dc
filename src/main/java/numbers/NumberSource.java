package numbers;

import kotlin.random.Random;

/**
 * The app's one shared source of random numbers; next(bound) draws a value in 0 until bound.
 */
public final class NumberSource {
    public static final NumberSource shared = new NumberSource();

    public final int next(int bound) {
        return Random.Default.nextInt(bound);
    }
}
