/*
 * Holds the suspended state of StoryRepository.getAllScenes. Besides result and label, it keeps a
 * repository in step and a collection and an iterator each for seasons, episodes and chapters.
 * Resuming stores the result, sets the sign bit of label while keeping its other bits, and calls
 * getAllScenes again with this object.
 */
package app.data.loader;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoopContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public StoryRepository step;
    public Collection seasons;
    public Iterator seasonIterator;
    public Collection episodes;
    public Iterator episodeIterator;
    public Collection chapters;
    public Iterator chapterIterator;
    public final StoryRepository owner;

    public LoopContinuation(StoryRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getAllScenes(this);
    }
}
