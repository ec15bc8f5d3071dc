/*
 * Developer toggle that starts true, has a fixed default of true and reports itself as not
 * changeable. DevModeOptions keeps one in its option list.
 */
package options;

import app.ui9.ComposeHelpers;

/**
 * Developer option for energy consumption during gameplay
 */
public final class ConsumeEnergyOption implements Option {
    public boolean currentValue;

    public ConsumeEnergyOption() {
        currentValue = true;
    }

    /**
     * Fixed false for this type.
     */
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
        if (!(other instanceof ConsumeEnergyOption)) {
            return false;
        }
        // Only currentValue is compared, since the default and changeability never differ between
        // instances.
        ConsumeEnergyOption consumeEnergyOption = (ConsumeEnergyOption) other;
        return currentValue == consumeEnergyOption.currentValue;
    }

    @Override
    public final int hashCode() {
        // Only currentValue varies, so equal instances hash alike; the fixed part passes 1231 * 31
        // = 38161 to hashBoolean.
        return ComposeHelpers.hashBoolean(false, Boolean
                .hashCode(true) * 31, 31) + Boolean.hashCode(currentValue);
    }

    @Override
    public final String toString() {
        // Default and changeability are literals here, so they must be edited together with the
        // methods returning them.
        return new StringBuilder()
                .append("ConsumeEnergyOption(defaultDevModeValue=true, enabledForChange=false, currentValue=")
                .append(currentValue).append(")").toString();
    }
}
