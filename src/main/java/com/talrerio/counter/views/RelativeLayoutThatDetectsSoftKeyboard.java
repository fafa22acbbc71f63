package com.talrerio.counter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout of a screen whose window resizes for the soft keyboard: when it is much shorter than
 * the window's root view, the keyboard is taken to be showing.
 */
public class RelativeLayoutThatDetectsSoftKeyboard extends RelativeLayout {

	public interface KeyboardVisibilityListener {
		void onSoftKeyboardVisibilityChanged(boolean visible);
	}

	private KeyboardVisibilityListener listener;

	public RelativeLayoutThatDetectsSoftKeyboard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListener(KeyboardVisibilityListener listener) {
		this.listener = listener;
	}

	public void clearListener() {
		this.listener = null;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A keyboard takes well over a quarter of the window; smaller changes are bars or insets.
		int windowHeight = getRootView().getHeight();
		if (listener != null && windowHeight > 0) {
			listener.onSoftKeyboardVisibilityChanged(windowHeight - h > windowHeight / 4);
		}
	}
}
