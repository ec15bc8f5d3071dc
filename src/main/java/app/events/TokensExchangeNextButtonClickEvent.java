/*
 * Stateless SceneLoader value offered through one shared instance; equality depends only on the
 * class, and its text form is OnTokensExchangeNextButtonClick.
 */
package app.events;

public final class TokensExchangeNextButtonClickEvent implements SceneLoader {

    public static final TokensExchangeNextButtonClickEvent instance = new TokensExchangeNextButtonClickEvent();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TokensExchangeNextButtonClickEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash code is required so equal instances always hash alike.
        return 1732246594;
    }

    @Override
    public final String toString() {
        return "OnTokensExchangeNextButtonClick";
    }
}
