/*
 * Receives a counter that has changed together with the list position it occupies.
 */
package com.talrerio.counter.callback;

import com.talrerio.counter.model.CounterModel;

import org.jetbrains.annotations.NotNull;

public interface CounterChangeCallback {
	void onCounterUpdated(int position, @NotNull CounterModel counter);
}
