package com.talrerio.counter.dialog;

import com.talrerio.counter.model.CounterModel;

import d.k;

/**
 * Passes the CounterModel from the positive button to the continuation that showAsSuspendable
 * wrapped.
 */
final class CounterResumeConsumer<T> implements c.a.f.d_2<CounterModel> {
    final d.u.c_2 continuation;

    CounterResumeConsumer(d.u.c_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(CounterModel it) {
        d.u.c_2 target = continuation;
        k.a_2 companion = k.d_3;
        k.a(it);
        target.a(it);
    }
}
