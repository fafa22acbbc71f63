package com.talrerio.counter.dialog;

import d.k;

/**
 * Passes the text from the share button to the continuation that showAsSuspendable wrapped.
 */
final class StringResumeConsumer<T> implements c.a.f.d_2<String> {
    final d.u.c_2 continuation;

    StringResumeConsumer(d.u.c_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(String it) {
        d.u.c_2 target = continuation;
        k.a_2 companion = k.d_3;
        k.a(it);
        target.a(it);
    }
}
