package charmatch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.adapter.ServiceAdapter;

/**
 * Manages splitting sequence of chars
 */
public final class Splitter {
    public final int limit;
    public final CharMatcher trimmer;
    public final ServiceAdapter strategyFactory;

    public Splitter(ServiceAdapter strategyFactory) {
        CharMatcher trimmer2 = CharMatcherNone.INSTANCE;
        this.strategyFactory = strategyFactory;
        this.trimmer = trimmer2;
        this.limit = Integer.MAX_VALUE;
    }

    /**
     * Splits {@code sequence}, returning the elements as an unmodifiable list of {@code
     * String} instances, in the order in which they appear in the provided
     * character sequence.
     *
     * @param sequence the sequence of characters to split
     * @return an unmodifiable list of the segments derived from splitting the input
     */
    public final List split(CharSequence sequence) {
        Objects.requireNonNull(sequence);
        ServiceAdapter splitterStrategy = this.strategyFactory;
        Objects.requireNonNull(splitterStrategy);
        SplittingIterator splittingIterator =
                new StrategySplittingIterator(splitterStrategy, this, sequence);
        ArrayList<String> result = new ArrayList<String>();
        while (splittingIterator.prepare()) {
            result.add((String) splittingIterator.computeNext());
        }
        return Collections.unmodifiableList(result);
    }
}
