package app.io;

import gz.q_2;

import lz.g_2;

import n50.b_2;

/**
 * Every b call goes to the one delegate created in the constructor.
 */
public final class ForwardingSink implements q_2 {
    public final g_2 delegate;

    public ForwardingSink() {
        this.delegate = new g_2();
    }

    @Override
    public final void b(b_2 source) {
        delegate.b(source);
    }
}
