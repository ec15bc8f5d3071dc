/*
 * Developer toggle for the game generator that starts true, has a fixed default of true and
 * reports itself as changeable. DevModeOptions keeps one in its list.
 */
package options;

import app.ui9.ComposeHelpers;

/**
 * Developer option for the game generator
 */
public final class GameGeneratorOption implements Option {
    public boolean currentValue;

    public GameGeneratorOption() {
        currentValue = true;
    }

    /**
     * Fixed true for this type, unlike the non-changeable options.
     */
    @Override
    public final boolean isEnabledForChange() {
        return true;
    }

    @Override
    public final void setCurrentValue(boolean z) {
        currentValue = z;
    }

    @Override
    public final boolean getCurrentValue() {
        return currentValue;
    }

    @Override
    public final boolean getDefaultDevModeValue() {
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameGeneratorOption)) {
            return false;
        }
        // Only currentValue is compared, because the default and changeability are the same for
        // every instance.
        GameGeneratorOption skipGameButton = (GameGeneratorOption) other;
        return currentValue == skipGameButton.currentValue;
    }

    @Override
    public final int hashCode() {
        // Only currentValue varies, so equal instances hash alike; 1231 * 31 = 38161 is passed to
        // hashBoolean.
        return ComposeHelpers.hashBoolean(true, Boolean
                .hashCode(true) * 31, 31) + Boolean.hashCode(currentValue);
    }

    @Override
    public final String toString() {
        // The literals here mirror getDefaultDevModeValue and isEnabledForChange and must change
        // with them.
        return new StringBuilder()
                .append("GameGeneratorOption(defaultDevModeValue=true")
                .append(", enabledForChange=true")
                .append(", currentValue=").append(currentValue).append(")").toString();
    }
}
