/*
 * Builds a fixed list of six developer options and offers two operations on it. One reads the
 * interstitial ads toggle, and the other resets every option to its default and marks the holder
 * dirty.
 */
package options;

import app.result.Outcomes;
import util.CollectionUtil;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Holds the developer mode options
 */
public final class DevModeOptions {
    public final List options;
    public boolean dirty;

    public DevModeOptions() {
        Outcomes outcomes = Outcomes.INSTANCE;
        List optionList = CollectionUtil.listOf(
                new SkipGameButtonOption(),
                new GameGeneratorOption(),
                new ConsumeEnergyOption(),
                new AlwaysDownloadContentOption(false),
                new TheoryFrameDelayOption(),
                new ShowInterstitialAdsOption());
        options = optionList;
    }

    /**
     * Scans in list order and returns the current value of the first ShowInterstitialAdsOption; it
     * throws NoSuchElementException if none is present, though the constructor adds one.
     */
    public final boolean isInterstitialAdsEnabled() {
        Object obj;
        Iterator it = options.iterator();
        while (true) {
            if (!it.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            obj = it.next();
            if (((Option) obj) instanceof ShowInterstitialAdsOption) {
                break;
            }
        }
        return ((Option) obj).getCurrentValue();
    }

    public final void resetOptions() {
        // Each option takes its own default, so SkipGameButtonOption becomes true and
        // TheoryFrameDelayOption false.
        for (Option option : (List<Option>) options) {
            option.setCurrentValue(option.getDefaultDevModeValue());
        }
        // Set even when no value actually changed.
        dirty = true;
    }
}
