/*
 * Holds the suspended state of DialogueFrameFactory.findDefaultEmotion between resumptions, where
 * label records the resume point and character keeps a loaded value across suspension.
 */
package app.dialogue5;

import com.prinolix.ed.database.characters.model.CharacterModelDb;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CharacterLoadContinuation extends ContinuationImpl {
    public CharacterModelDb character;
    public int label;
    public Object result;
    public int resultFlags;
    public final DialogueFrameFactory owner;
    public CharacterLoadContinuation(DialogueFrameFactory owner, Continuation completion) {
        super(completion);
        this.owner = owner;

    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this continuation as being resumed, following the Kotlin
        // coroutine pattern, so findDefaultEmotion can pick up its saved state.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.findDefaultEmotion(null, 0, this);
    }
}
