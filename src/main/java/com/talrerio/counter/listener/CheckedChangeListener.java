/*
 * Adapts a CompoundButton check listener so that each change is forwarded to a
 * CheckedChangeCallback along with a row position fixed at construction.
 */
package com.talrerio.counter.listener;

import android.widget.CompoundButton;

import org.jetbrains.annotations.NotNull;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	public interface CheckedChangeCallback {
		void onItemChecked(int position, CompoundButton view, boolean isChecked);
	}

	@NotNull
	final CheckedChangeCallback callback;

	/**
	 * Captured once, so if the row moves, a new listener is needed for the new index to be
	 * reported.
	 */
	final int position;

	public CheckedChangeListener(@NotNull CheckedChangeCallback callback, int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		this.callback.onItemChecked(this.position, compoundButton, isChecked);
	}
}
