/*
 * Resumes a coroutine continuation with each CounterModel from a result subject, so a suspended
 * caller receives the edited counter.
 */
package com.talrerio.counter.dialog;

import com.talrerio.counter.model.CounterModel;

final class CounterResumeConsumer<T> implements io.reactivex.functions.Consumer<CounterModel> {
    final kotlin.coroutines.Continuation continuation;

    CounterResumeConsumer(kotlin.coroutines.Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(CounterModel it) {
        continuation.resumeWith(it);
    }
}
