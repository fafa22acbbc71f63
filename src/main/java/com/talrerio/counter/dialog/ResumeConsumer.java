package com.talrerio.counter.dialog;

import d.k;

/**
 * Hands each value it receives to the continuation that showAsSuspendable wrapped.
 */
final class ResumeConsumer<T> implements c.a.f.d_2<Object> {
    final d.u.c_2 continuation;

    ResumeConsumer(d.u.c_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(Object it) {
        d.u.c_2 target = continuation;
        k.a_2 companion = k.d_3;
        k.a(it);
        target.a(it);
    }
}
