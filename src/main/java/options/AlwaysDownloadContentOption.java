/*
 * Mutable developer toggle whose default comes from the constructor, while its current value
 * starts false. DevModeOptions builds it with false and can reset it to that default. It reports
 * itself as not changeable, and equality, hashing and text cover both default and current value.
 */
package options;

import app.ui9.ComposeHelpers;

/**
 * Developer option for always downloading content
 */
public final class AlwaysDownloadContentOption implements Option {
    public final boolean defaultDevModeValue;
    public boolean currentValue;

    /**
     * The current value starts false whatever default is passed in.
     */
    public AlwaysDownloadContentOption(boolean defaultDevModeValue2) {
        defaultDevModeValue = defaultDevModeValue2;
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
        return defaultDevModeValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlwaysDownloadContentOption)) {
            return false;
        }
        AlwaysDownloadContentOption alwaysDownloadContentOption =
                (AlwaysDownloadContentOption) other;
        // Equal only when both the default and the current value match.
        return defaultDevModeValue == alwaysDownloadContentOption.defaultDevModeValue &&
                currentValue == alwaysDownloadContentOption.currentValue;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false; the default's hash times 31,
        // such as 38347 for false, goes to hashBoolean, and the current value's hash is added.
        return ComposeHelpers.hashBoolean(false, Boolean
                .hashCode(defaultDevModeValue) * 31, 31) + Boolean.hashCode(currentValue);
    }

    @Override
    public final String toString() {
        // enabledForChange is written as a literal false, matching isEnabledForChange.
        return new StringBuilder().append("AlwaysDownloadContentOption(defaultDevModeValue=")
                .append(defaultDevModeValue).append(", enabledForChange=false, currentValue=")
                .append(currentValue).append(')').toString();
    }
}
