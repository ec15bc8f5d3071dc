/*
 * Holds the paused state of loadSceneContent for viewModel. Resumption goes through state and
 * label2, not through captured, label or next.
 */
package adventure.display;

import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel;

// Continuation for the suspending SceneDisplayViewModel.loadSceneContent call.
public final class SceneDisplayContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object captured;
    public int label;
    public Object state;
    public int label2;
    public Object next;

    public final SceneDisplayViewModel viewModel;

    public SceneDisplayContinuation(SceneDisplayViewModel sceneDisplayViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = sceneDisplayViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // ORs the sign bit into label2 and keeps its step bits, then passes this same object back
        // into loadSceneContent.
        this.label2 |= Integer.MIN_VALUE;
        return this.viewModel.loadSceneContent(0, false, null, this);
    }
}
