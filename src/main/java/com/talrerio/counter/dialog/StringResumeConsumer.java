/*
 * Resumes a coroutine continuation with each string from a result subject; it carries the share
 * dialog's edited text.
 */
package com.talrerio.counter.dialog;

final class StringResumeConsumer<T> implements io.reactivex.functions.Consumer<String> {
    final kotlin.coroutines.Continuation continuation;

    StringResumeConsumer(kotlin.coroutines.Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(String it) {
        continuation.resumeWith(it);
    }
}
