/*
 * Wraps a string in a Spannable with one underline covering its full length.
 */
package com.talrerio.counter.util;

import android.text.Spannable;
import android.text.style.UnderlineSpan;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class UnderlineHelper {

    public static final UnderlineHelper instance = new UnderlineHelper();

	private UnderlineHelper() {
	}

	@NotNull
	public final Spannable underline(@NotNull String str) {
		Intrinsics.checkNotNullParameter(str, "$this$setUnderLine");
		Spannable newSpannable = Spannable.Factory.getInstance().newSpannable(str);
		UnderlineSpan underlineSpan = new UnderlineSpan();
		// The span is not yet attached, so getSpanFlags returns 0 and it is set with no flags; an
		// empty string gives a zero-length span.
		newSpannable.setSpan(underlineSpan, 0, str.length(), newSpannable.getSpanFlags(underlineSpan));
		return newSpannable;
	}
}
