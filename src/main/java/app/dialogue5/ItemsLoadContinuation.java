/*
 * Holds the suspended state of DialogueFrameFactory.buildDefaultFrame, keeping its frame data,
 * frame and segment types, key, flags and loop position across suspensions.
 */
package app.dialogue5;

import java.util.Collection;
import java.util.Iterator;

import app.dialogue3.DialogueDefaultFrameDataDb;

import dialogue2.FrameType;
import dialogue2.SegmentType;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

 public final class ItemsLoadContinuation extends ContinuationImpl {
    public int index;
    public Collection items;
    public SegmentType sort;
    public DialogueFrameFactory repository;
    public DialogueDefaultFrameDataDb filter;
    public String key;
    public FrameType page;
    public boolean hasFirst;
    /**
     * iterator and index record the position reached in items, so that iteration resumes where it
     * paused instead of starting over.
     */
    public Iterator iterator;
    public boolean hasLast;
    public Object result;
    public int resultFlags;
    public final DialogueFrameFactory owner;

    public ItemsLoadContinuation(DialogueFrameFactory owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit so that buildDefaultFrame recognises a resumption and restores the
        // saved locals from this object.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.buildDefaultFrame(null, null, null, null, false, false, this);
    }
}
