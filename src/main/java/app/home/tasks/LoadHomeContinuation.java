/*
 * Keeps the paused state of HomeScreenViewModel.processRequest: a scene item, a callback, a step
 * label and the last result. When resumed, it calls that static method again for the held model.
 */
package app.home.tasks;

import app.scene.SceneContentItem;

import com.prinolix.ed.home.HomeScreenViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class LoadHomeContinuation extends ContinuationImpl {
    public SceneContentItem L$0;
    public Function1 L$1;
    public Object result;
    public int label;
    public HomeScreenViewModel owner;
    public final HomeScreenViewModel model;

    public LoadHomeContinuation(HomeScreenViewModel model, Continuation frame) {
        super(frame);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Both request arguments are passed as null; the values held here stay in L$0 and L$1.
        return HomeScreenViewModel.processRequest(model, null, null, this);
    }
}
