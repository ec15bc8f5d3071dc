/*
 * Developer toggle for the theory frame delay that starts true but has a fixed default of false. A
 * reset through DevModeOptions therefore switches it off. It reports itself as not changeable.
 */
package options;

import app.ui9.ComposeHelpers;

/**
 * Developer option for the theory frame delay
 */
public final class TheoryFrameDelayOption implements Option {
    public boolean currentValue;

    /**
     * Starts true even though getDefaultDevModeValue returns false.
     */
    public TheoryFrameDelayOption() {
        currentValue = true;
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
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TheoryFrameDelayOption)) {
            return false;
        }
        // Only currentValue is compared, because the default and changeability are fixed for the
        // type.
        TheoryFrameDelayOption theoryFrameDelayOption = (TheoryFrameDelayOption) other;
        return currentValue == theoryFrameDelayOption.currentValue;
    }

    @Override
    public final int hashCode() {
        // Only currentValue varies, so equal instances hash alike; the fixed part uses 1237 * 31 =
        // 38347, from the false default.
        return ComposeHelpers.hashBoolean(false, Boolean
                .hashCode(false) * 31, 31) + Boolean.hashCode(currentValue);
    }

    @Override
    public final String toString() {
        // The literals mirror getDefaultDevModeValue and isEnabledForChange and must change with
        // them.
        return new StringBuilder()
                .append("TheoryFrameDelayOption(defaultDevModeValue=false")
                .append(", enabledForChange=false")
                .append(", currentValue=")
                .append(currentValue).append(')').toString();
    }


}
