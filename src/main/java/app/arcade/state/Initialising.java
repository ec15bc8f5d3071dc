/*
 * Singleton marker for an initialising game; any Initialising equals any other, with a fixed hash
 * code and name.
 */
package app.arcade.state;

public final class Initialising {
    public static final Initialising INSTANCE = new Initialising();

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Initialising)) return false;
        return true;
    }

    public int hashCode() {
        return -1839963454;
    }

    public String toString() {
        return "Initialising";
    }
}
