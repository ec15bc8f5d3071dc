/*
 * Lazily cuts a character sequence into segments at characters found by the separator matcher.
 * Each prepare call computes at most one segment and caches it until computeNext hands it out.
 * Splitter.split alternates prepare and computeNext, and hasNext and next wrap the same pair. The
 * state field guards against re-entry, offset marks where the next search starts, and limit counts
 * the segments left before the rest of the input becomes one last segment.
 */
package charmatch;

import java.util.Iterator;
import java.util.NoSuchElementException;


/**
 * Responsible for iterating over the segments of a char sequence,
 * tracking progress in an int state
 * (1 = ready, 2 = not computed, 3 = done, 4 = computing)
 */
public abstract class SplittingIterator implements Iterator {
    public final CharMatcher matcher;
    public final CharSequence toSplit;
    public String next;
    public final boolean omitEmptyStrings;
    public int limit;
    public int offset = 0;
    public int state = 2;

    /**
     * Takes trimmer and limit from the splitter; omitEmptyStrings is fixed false, so empty
     * segments are returned.
     */
    public SplittingIterator(Splitter splitter, CharSequence toSplit2) {
        matcher = splitter.trimmer;
        omitEmptyStrings = false;
        limit = splitter.limit;
        toSplit = toSplit2;
    }

    /**
     * Segments cannot be removed; always throws {@link UnsupportedOperationException}.
     */
    @Override
    public final void remove() {
        unsupportedRemove();
        throw null;
    }

    public final void unsupportedRemove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns whether another segment is available.
     */
    @Override
    public final boolean hasNext() {
        return prepare();
    }

    /**
     * Returns the next segment.
     */
    @Override
    public final Object next() {
        return computeNext();
    }

    /**
     * Returns the next segment, or throws if there is none.
     */
    public final Object computeNext() {
        if (prepare()) {
            // Resets to 2 so the next prepare computes a fresh segment instead of returning this
            // one again.
            this.state = 2;
            String result = this.next;
            this.next = null;
            return result;
        }
        throw new NoSuchElementException();
    }

    public final boolean prepare() {
        // State 4 is set while a segment is being computed; if that throws, it stays 4 and every
        // later call fails here.
        if (this.state == 4) {
            throw new IllegalStateException();
        }
        // The int states 1 to 4 stand for READY, NOT_READY, DONE and FAILED; this is their ordinal.
        int ordinalOf = this.state - 1;
        if (ordinalOf == 0) {
            return true;
        }
        if (ordinalOf == 2) {
            return false;
        }
        this.state = 4;
        String tempNext = null;
        int start = this.offset;
        while (true) {
            int start2 = this.offset;
            if (start2 == -1) {
                this.state = 3;
                break;
            }
            // The separator is the strategy's target, so this iterator must be a
            // StrategySplittingIterator whose target is a CharMatcher.
            StrategySplittingIterator strategySplittingIterator = (StrategySplittingIterator) this;
            CharMatcher charMatcher = (CharMatcher)
                    strategySplittingIterator.strategy.target;
            int separatorStart = charMatcher.indexIn(start2, strategySplittingIterator.toSplit);
            int separatorStart2 =
                    (separatorStart == -1) ? this.toSplit.length() : separatorStart;
            // Example on "a,": from 0 the comma is at 1, so offset becomes 2 and "a" is returned;
            // the next search from 2 finds nothing, so the end is 2, offset is -1 and "" is
            // returned; after that, iteration ends.
            this.offset = (separatorStart == -1) ? -1 : separatorStart + 1;
            int separatorEnd = this.offset;
            // If the offset after the separator equals the segment start, it steps one character
            // forward and the search repeats, becoming -1 past the end.
            if (separatorEnd == start) {
                this.offset = separatorEnd + 1;
                if (this.offset > this.toSplit.length()) {
                    this.offset = -1;
                }
            } else {
                // Trims matched characters from both ends of the segment; with the splitter's
                // CharMatcherNone, nothing is removed.
                while (start < separatorStart2 && this.matcher.matches(this.toSplit.charAt(start))) {
                    start++;
                }
                while (separatorStart2 > start && this.matcher.matches(this.toSplit.charAt(separatorStart2 - 1))) {
                    separatorStart2--;
                }
                CharSequence charSequence = this.toSplit;
                if (this.omitEmptyStrings && start == separatorStart2) {
                    start = this.offset;
                } else {
                    // At limit 1, this segment takes the rest of the input, with trailing trim,
                    // and iteration ends after it.
                    if (this.limit == 1) {
                        separatorStart2 = this.toSplit.length();
                        this.offset = -1;
                        while (separatorStart2 > start && this.matcher.matches(this.toSplit.charAt(separatorStart2 - 1))) {
                            separatorStart2--;
                        }
                    } else {
                        this.limit--;
                    }
                    tempNext = charSequence.subSequence(start, separatorStart2).toString();
                    break;
                }
            }
        }
        this.next = tempNext;
        if (this.state != 3) {
            this.state = 1;
            return true;
        }
        return false;
    }
}
