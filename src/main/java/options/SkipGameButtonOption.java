/*
 * Developer toggle for the skip button that starts false but has a fixed default of true. A reset
 * through DevModeOptions therefore switches it on. It reports itself as not changeable.
 */
package options;

import app.ui9.ComposeHelpers;

/**
 * Developer option for showing the skip button during gameplay
 */
public final class SkipGameButtonOption implements Option {
    public boolean currentValue;

    /**
     * Starts false even though getDefaultDevModeValue returns true.
     */
    public SkipGameButtonOption() {
        currentValue = false;
    }

    @Override
    public final boolean isEnabledForChange() {
        return false;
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
        if (!(other instanceof SkipGameButtonOption)) {
            return false;
        }
        // Only currentValue is compared, because the default and changeability are fixed for the
        // type.
        SkipGameButtonOption skipGameButton = (SkipGameButtonOption) other;
        return currentValue == skipGameButton.currentValue;
    }

    @Override
    public final int hashCode() {
        // Only currentValue varies, so equal instances hash alike; 1231 * 31 = 38161 goes to
        // hashBoolean.
        return ComposeHelpers.hashBoolean(false, Boolean
                .hashCode(true) * 31, 31) + Boolean.hashCode(currentValue);
    }

    @Override
    public final String toString() {
        // The literals mirror getDefaultDevModeValue and isEnabledForChange and must change with
        // them.
        return new StringBuilder().append("SkipGameButtonOption(defaultDevModeValue=true")
                .append(", enabledForChange=false")
                .append(", currentValue=").append(currentValue).append(')').toString();
    }
}
