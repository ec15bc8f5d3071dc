/*
 * Holds the suspended state of DialogueFrameFactory.buildChoiceFrame, keeping the collection, the
 * name, the flags and the loop position alive across each suspension.
 */
package app.dialogue5;

import java.util.Collection;
import java.util.Iterator;

import app.dialogue3.DialogueChoiceFrameDataDb;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionLoadContinuation extends ContinuationImpl {

    public DialogueChoiceFrameDataDb collection;
    public boolean hasLast;
    public String name;

    public Collection items;

    /**
     * iterator and index record how far the loop over items got, so the loop continues from that
     * element after resuming.
     */
    public Iterator iterator;
    public boolean hasFirst;
    public int index;
    public Object result;

    public int resultFlags;
    public final DialogueFrameFactory owner;
    public DialogueFrameFactory repository;

    public CollectionLoadContinuation(DialogueFrameFactory owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit so that buildChoiceFrame treats this object as a resumption and reads
        // its saved fields.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.buildChoiceFrame(null, null, false, false, this);
    }
}
