/*
 * Collects values from a Kotlin flow and, for each value, refreshes a birth-date form. It calls
 * syncDayOfMonth on the item list, two text holders and the float state, then validateBirthDate on
 * the callback and three text holders, and finally onActionReady(0) on the holder cast to
 * ActionHandler. The constructor only stores the references it is given, so every update acts on
 * the caller's live objects.
 */
package app.action;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.lazy.ActionHandler;
import holder.ActionHolder;
import app.lazy.pager.TextStateHolder;
import app.ui3.ArcadeComposables;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.compose.runtime.MutableFloatState;

public final class ActionTask implements FlowCollector<Object> {

    public final int mode;
    public final ActionHolder actionHolder;
    public final List items;
    public final TextStateHolder firstState;
    public final TextStateHolder secondState;
    public final MutableFloatState floatState;
    public final Function1 callback;
    public final TextStateHolder thirdState;

    public ActionTask(ActionHolder actionHolder, List list, TextStateHolder textStateHolder, TextStateHolder textStateHolder2, MutableFloatState mutableFloatState, Function1 function1, TextStateHolder textStateHolder3, int mode) {
        this.mode = mode;
        this.actionHolder = actionHolder;
        this.items = list;
        this.firstState = textStateHolder;
        this.secondState = textStateHolder2;
        this.floatState = mutableFloatState;
        this.callback = function1;
        this.thirdState = textStateHolder3;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Each value is cast to String, so a non-String value throws ClassCastException before any
        // update runs. The string is not used after that, and both branches go straight to
        // update().
        switch (this.mode) {
            case 0: {
                String player1Name = (String) value;
                return update();
            }
            default: {
                String player2Name = (String) value;
                return update();
            }
        }
    }

    public final Object update() {
        // Both branches make the same three calls in the same order, so mode does not change the
        // outcome. Validation runs after the day-of-month sync, on the same first and second
        // holders. The cast of actionHolder throws ClassCastException unless it is an
        // ActionHandler.
        switch (this.mode) {
            case 0:
                ArcadeComposables.syncDayOfMonth(this.items, this.firstState, this.secondState, this.floatState);
                ArcadeComposables.validateBirthDate(this.callback, this.firstState, this.secondState, this.thirdState);
                ((ActionHandler) this.actionHolder).onActionReady(0);
                // Returning Unit.INSTANCE rather than COROUTINE_SUSPENDED tells the flow the value
                // was handled without suspending.
                return Unit.INSTANCE;
            default:
                ArcadeComposables.syncDayOfMonth(this.items, this.firstState, this.secondState, this.floatState);
                ArcadeComposables.validateBirthDate(this.callback, this.firstState, this.secondState, this.thirdState);
                ((ActionHandler) this.actionHolder).onActionReady(0);
                return Unit.INSTANCE;
        }
    }
}
