package charmatch;

/**
 * Matcher for a single character.
 */
public final class CharMatcherIs extends CharMatcher {
    public final char character;

    public CharMatcherIs(char c) {
        character = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == character;
    }


    /**
     * Returns a string representation of this {@code CharMatcher}, such as
     * {@code CharMatcher.is('a')}.
     */
    @Override
    public final String toString() {
        char[] cArray = {'\\', 'u', '\0', '\0', '\0', '\0'};
        char c = this.character;
        for (int i = 0; i < 4; i++) {
            cArray[5 - i] = "0123456789ABCDEF".charAt(c & 0xf);
            c = (char) (c >> 4);
        }
        String x = String.copyValueOf(cArray);
        return new StringBuilder(String.valueOf(x).length() + 18).append("CharMatcher.is('").append(x)
                .append("')").toString();
    }
}
