/*
 * Matcher that rejects every character; Splitter uses its INSTANCE as a trimmer that removes
 * nothing.
 */
package charmatch;

import com.google.common.base.Preconditions;

/**
 * Matcher that matches no character.
 */
public final class CharMatcherNone extends CharMatcherNamed {
    public static final CharMatcherNone INSTANCE = new CharMatcherNone();

    public CharMatcherNone() {
    }

    @Override
    public final int indexIn(int start, CharSequence sequence) {
        // Still checks that start lies in 0..length, so a bad start throws even though no match
        // exists.
        Preconditions.checkPositionIndex(start, sequence.length());
        return -1;
    }

    @Override
    public final boolean matches(char c) {
        return false;
    }
}
