/*
 * Hands each value from a result subject to a coroutine continuation as its result, resuming the
 * suspended caller.
 */
package com.talrerio.counter.dialog;

final class ResumeConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    final kotlin.coroutines.Continuation continuation;

    ResumeConsumer(kotlin.coroutines.Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(Object it) {
        continuation.resumeWith(it);
    }
}
