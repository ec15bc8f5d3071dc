/*
 * Holds the suspended state of DialogueFrameFactory.buildFrames, keeping the dialogue model, the
 * name, the items being walked and two flags across suspensions.
 */
package app.dialogue5;

import java.util.Collection;
import java.util.Iterator;

import adventure.scene.model.DialogueModelDb;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScoreLoadContinuation extends ContinuationImpl {
    public DialogueModelDb score;

    public String name;

    public Collection items;
    /**
     * Keeps the walk over items in place, so each resumption continues with the next element.
     */
    public Iterator iterator;
    public boolean hasFirst;
    public boolean hasLast;
    public Object result;
    public int resultFlags;
    public final DialogueFrameFactory owner;
    public DialogueFrameFactory repository;

    public ScoreLoadContinuation(DialogueFrameFactory owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit so that buildFrames recognises the resumption and reads its locals
        // back from these fields.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.buildFrames(null, null, false, false, this);
    }
}
