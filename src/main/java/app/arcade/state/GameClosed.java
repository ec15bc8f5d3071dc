/*
 * Singleton marker for a closed game; any GameClosed equals any other, with a fixed hash code and
 * name.
 */
package app.arcade.state;

public final class GameClosed {
    public static final GameClosed INSTANCE = new GameClosed();

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GameClosed)) return false;
        return true;
    }

    public int hashCode() {
        return 1510413452;
    }

    public String toString() {
        return "GameClosed";
    }
}
