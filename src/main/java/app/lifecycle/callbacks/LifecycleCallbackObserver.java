/*
 * Adapts AndroidX lifecycle events to optional Kotlin callbacks: the owner's lifecycle calls
 * onStateChanged for each event, and the switch runs the callback matching that event, skipping
 * any that is null. The six specific events take no-argument callbacks; ON_ANY gets a one-argument
 * callback that receives the event itself. Each callback is fixed at construction.
 */
package app.lifecycle.callbacks;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LifecycleCallbackObserver implements LifecycleEventObserver {
    /**
     * Any of these may be null, in which case the matching event does nothing.
     */
    public final Function0 onCreate;
    public final Function0 onStart;
    public final Function0 onResume;
    public final Function0 onPause;
    public final Function0 onStop;
    public final Function0 onDestroy;
    public final Function1 onAny;

    /**
     * Arguments are taken in the order create, start, resume, pause, stop, destroy, then the
     * any-event callback; swapping two attaches a callback to the wrong event.
     */
    public LifecycleCallbackObserver(Function0 function0,
                                     Function0 function02,
                                     Function0 function03,
                                     Function0 function04,
                                     Function0 function05,
                                     Function0 function06,
                                     Function1 function1) {
        this.onCreate = function0;
        this.onStart = function02;
        this.onResume = function03;
        this.onPause = function04;
        this.onStop = function05;
        this.onDestroy = function06;
        this.onAny = function1;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Each case returns after at most one callback, so an ON_PAUSE calls onPause only and not
        // onAny as well.
        switch (event) {
            case ON_ANY:
                if (this.onAny != null) {
                    this.onAny.invoke(event);
                    return;
                }
                return;
            case ON_PAUSE:
                if (this.onPause != null) {
                    this.onPause.invoke();
                    return;
                }
                return;
            case ON_RESUME:
                if (this.onResume != null) {
                    this.onResume.invoke();
                    return;
                }
                return;
            case ON_STOP:
                if (this.onStop != null) {
                    this.onStop.invoke();
                    return;
                }
                return;
            case ON_START:
                if (this.onStart != null) {
                    this.onStart.invoke();
                    return;
                }
                return;
            case ON_CREATE:
                if (this.onCreate != null) {
                    this.onCreate.invoke();
                    return;
                }
                return;
            case ON_DESTROY:
                if (this.onDestroy != null) {
                    this.onDestroy.invoke();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
