/*
 * Stateless SceneLoader value offered through one shared instance; equality depends only on the
 * class, and its text form is OnTokensExchangePreviousButtonClick.
 */
package app.events;

public final class TokensExchangePreviousButtonClickEvent implements SceneLoader {

    public static final TokensExchangePreviousButtonClickEvent instance = new TokensExchangePreviousButtonClickEvent();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TokensExchangePreviousButtonClickEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash code is required so equal instances always hash alike.
        return -1410307522;
    }

    @Override
    public final String toString() {
        return "OnTokensExchangePreviousButtonClick";
    }
}
