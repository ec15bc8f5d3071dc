package app.io;

import com.tinder.scarlet.Lifecycle;

import com.tinder.scarlet.lifecycle.LifecycleRegistry;

import org.reactivestreams.Subscriber;

/**
 * Every subscription goes to the one delegate created in the constructor.
 */
public final class ForwardingSink implements Lifecycle {
    public final LifecycleRegistry delegate;

    public ForwardingSink() {
        this.delegate = new LifecycleRegistry(0L);
    }

    @Override
    public final void subscribe(Subscriber<? super Lifecycle.State> source) {
        delegate.subscribe(source);
    }

    /** Combined with other lifecycles the same way the delegate is. */
    @Override
    public final Lifecycle combineWith(Lifecycle... others) {
        return delegate.combineWith(others);
    }
}
