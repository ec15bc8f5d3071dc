/*
 * One FlowCollector class whose behaviour is picked by caseIndex, with five untyped captured
 * fields that each case casts to its own types. Case 0 starts or clears an input session from a
 * Boolean value, case 1 launches three animations when an IMAGE transition arrives, and case 2
 * applies field actions and then clears. Every other index unpacks an Offset and hands its packed
 * long to handleFrame, which launches a drag or swipe snap animation. The creator must pair each
 * caseIndex with fields of the matching types, otherwise the casts throw ClassCastException.
 */
package app.scene.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda implements flows.FlowCollector {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public DispatchLambda(Object first, Object second, Object third, Object fourth, Object fifth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first; this.second = second; this.third = third; this.fourth = fourth; this.fifth = fifth;
    }

    @Override public final Object a(Object value, coroutines.Continuation completion) {
        switch (caseIndex) {
            case 0: {
                Dimens state;
                // A session starts only when value is true and the first captured object reports
                // isActive; a false value or an inactive state clears the session instead.
                if ((Boolean) value && (state = (Dimens) first).isActive()) {
                    editing.InputService inputService = (editing.InputService) second;
                    editing.TextValue textValue = ((app.compose2.EditorState) third).currentValue();
                    editing.InputOptions options = (editing.InputOptions) fourth;
                    editing.OffsetMap offsetMap = (editing.OffsetMap) fifth;
                    // The new session is stored on state before applySession runs, so applySession
                    // works on the session just started.
                    state.session = input.InputSessions.start(inputService, textValue, state.editProcessor, options, state.valueCallback, state.actionCallback);
                    scopes.ProgressIndicator.applySession(state, textValue, offsetMap);
                } else {
                    scopes.ProgressIndicator.clearSession((Dimens) first);
                }
                return Unit.a;
            }
            case 1: {
                // Any other transition type returns Unit without launching anything.
                if ((app.typefast.TransitionType) value == app.typefast.TransitionType.IMAGE) {
                    scopes.CoroutineScope coroutineScope = (scopes.CoroutineScope) first;
                    // The three animations are launched in order: background on the third field,
                    // icon on the fourth, and content on the fifth together with the controller
                    // from the second field.
                    app.support.interop.ComposeSupport.startCoroutineWithContext(coroutineScope, null, 0, new transitions.BackgroundAnimation((animation.AnimatedValue) third, null), 3);
                    app.support.interop.ComposeSupport.startCoroutineWithContext(coroutineScope, null, 0, new transitions.IconAnimation((animation.AnimatedValue) fourth, null), 3);
                    transitions.TransitionController controller;
                    app.support.interop.ComposeSupport.startCoroutineWithContext(coroutineScope, null, 0,
                            new transitions.ContentAnimation((animation.AnimatedValue) fifth, controller = (transitions.TransitionController) second, null), 3);
                    app.typefast.TransitionType type = app.typefast.TransitionType.CONTENT;
                    // The controller switches to CONTENT right after the three launches are
                    // issued.
                    controller.type.setValue(type);
                }
                return Unit.a;
            }
            case 2: {
                // Field actions run before the clearable in the first field is cleared with 0.
                extras.FieldActions.apply((Function1) second, (app.lazy.pager.FieldState) third, (app.lazy.pager.FieldState) fourth, (app.lazy.pager.FieldState) fifth);
                ((control.ClearableImpl) first).clear(0);
                return Unit.a;
            }
            case 3: {
                return handleFrame(((geometry.Offset) value).a);
            }
            // Any caseIndex above 3 takes this path like case 3, but handleFrame then sends it to
            // the swipe branch instead of the drag branch.
            default: {
                return handleFrame(((geometry.Offset) value).a);
            }
        }
    }

    /**
     * Launches a snap animation toward the packed offset and attaches a completion handler.
     * caseIndex 3 uses DragSnapAnimation and DragCompletion with 2; any other index uses
     * SwipeSnapAnimation and SwipeCompletion with 1.
     */
    public final Object handleFrame(long offset) {
        switch (caseIndex) {
            case 3: {
                app.support.interop.ComposeSupport.startCoroutineWithContext((scopes.CoroutineScope) first, null, 0,
                        new dragging.DragSnapAnimation((animation.AnimatedValue) second, (unit.Density) third, offset, (animation.AnimatedValue) fourth, null), 3)
                        .invokeOnCompletion(new dragging.DragCompletion((dragging.DragState) fifth, 2));
                return Unit.a;
            }
            default: {
                app.support.interop.ComposeSupport.startCoroutineWithContext((scopes.CoroutineScope) first, null, 0,
                        new swiping.SwipeSnapAnimation((animation.AnimatedValue) second, (unit.Density) third, offset, (animation.AnimatedValue) fourth, null), 3)
                        .invokeOnCompletion(new swiping.SwipeCompletion((swiping.SwipeState) fifth, 1));
                return Unit.a;
            }
        }
    }

}
