/*
 * Singleton marker for a running game; any GameRunning equals any other, with a fixed hash code
 * and name.
 */
package app.arcade.state;

public final class GameRunning {
    public static final GameRunning INSTANCE = new GameRunning();

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GameRunning)) return false;
        return true;
    }

    public int hashCode() {
        return 262424223;
    }

    public String toString() {
        return "GameRunning";
    }
}
