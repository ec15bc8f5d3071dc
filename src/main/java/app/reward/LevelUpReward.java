/*
 * Value object wrapping one coin count; equals, hashCode and toString all depend on coins alone,
 * so two rewards with equal counts are interchangeable.
 */
package app.reward;


public final class LevelUpReward {
    public final int coins;
    public LevelUpReward(int coins) { this.coins = coins; }
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof LevelUpReward)) return false; return coins == ((LevelUpReward) o).coins; }
    @Override public int hashCode() { return Integer.hashCode(coins); }
    @Override public String toString() { return "LevelUpReward(coins=" + coins + ")"; }
}
