package options;

/**
 * A developer mode toggle with a default and a current value
 */
public interface Option {
    boolean isEnabledForChange();

    void setCurrentValue(boolean z);

    boolean getCurrentValue();

    boolean getDefaultDevModeValue();
}
