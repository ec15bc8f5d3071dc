package charmatch;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

/**
 * An object which matches or filters {@code char} values.
 * <p> Defines how to check with
 * set of matching rules, that a char value either matches or does not match.
 */
public abstract class CharMatcher implements Predicate {
    /**
     * Returns the index of the first matching character at index {@code start} or
     * higher, or {@code -1} if no matching character is found.
     */
    public int indexIn(int start, CharSequence sequence) {
        int length = sequence.length();
        Preconditions.checkPositionIndex(start, length);
        for (int i = start; i < length; i++) {
            if (matches(sequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Determines a true or false value for the given character.
     */
    public abstract boolean matches(char c);

    /**
     * Determines a TRUE or FALSE value for {@code input} using the {@link #matches}
     * method.
     */
    @Override
    public final boolean apply(Object input) {
        return matches(((Character) input).charValue());
    }

}
