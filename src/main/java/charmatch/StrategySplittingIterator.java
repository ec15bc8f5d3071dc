/*
 * Concrete splitting iterator carrying the ServiceAdapter whose target the inherited prepare casts
 * to CharMatcher and uses to find separators.
 */
package charmatch;

import app.adapter.ServiceAdapter;

/**
 * An iterator over segments of a {@link CharSequence}.
 */
public final class StrategySplittingIterator extends SplittingIterator {
    public final ServiceAdapter strategy;

    public StrategySplittingIterator(ServiceAdapter strategy2,
                                     Splitter splitter,
                                     CharSequence toSplit) {
        super(splitter, toSplit);
        strategy = strategy2;
    }

}
