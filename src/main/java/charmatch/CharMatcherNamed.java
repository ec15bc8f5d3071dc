package charmatch;

/**
 * Matcher whose string representation is a fixed description.
 */
public abstract class CharMatcherNamed extends CharMatcher {
    public final String description;

    public CharMatcherNamed() {
        description = "CharMatcher.none()";
    }

    /**
     * Returns the string representation of this {@code CharMatcher}.
     */
    @Override
    public final String toString() {
        return this.description;
    }
}
