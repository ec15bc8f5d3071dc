/*
 * Holds the suspended state of SceneContentBuilder.loadSceneContent so the call can continue after
 * each suspension. The state is the resume label and result, seven untyped saved slots, the
 * current frame, a frame list, an index, a flag and an owner reference.
 */
package app.quiz.filter;

import com.prinolix.ed.domain.model.scene.frame.BaseDialogueFrame;

import java.util.ArrayList;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class GenerateQuizContinuation extends ContinuationImpl {
    public Object firstSaved;
    public Object secondSaved;
    public Object thirdSaved;
    public Object fourthSaved;
    public Object fifthSaved;
    public Object sixthSaved;
    public Object seventhSaved;
    public BaseDialogueFrame frame;
    public ArrayList frames;
    public boolean flag;
    public Object result;
    public int label;
    public final SceneContentBuilder builder;
    public int index;
    public Object savedOwner;

    public GenerateQuizContinuation(SceneContentBuilder sceneContentBuilder, Continuation continuation) {
        super(continuation);
        this.builder = sceneContentBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // After the top label bit is set, all five inputs go in as null because the resumed call
        // restores them from this object's fields.
        return this.builder.loadSceneContent(null, null, null, null, null, this);
    }
}
