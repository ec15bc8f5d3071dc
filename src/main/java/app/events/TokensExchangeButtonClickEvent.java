/*
 * Stateless SceneLoader value kept as one shared instance; equals accepts any object of the same
 * class, and toString gives OnTokensExchangeButtonClick.
 */
package app.events;

public final class TokensExchangeButtonClickEvent implements SceneLoader {

    public static final TokensExchangeButtonClickEvent instance = new TokensExchangeButtonClickEvent();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TokensExchangeButtonClickEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is constant because all instances compare equal.
        return -1207706443;
    }

    @Override
    public final String toString() {
        return "OnTokensExchangeButtonClick";
    }
}
