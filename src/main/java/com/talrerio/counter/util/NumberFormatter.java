/*
 * Turns a count into display text, leaving out the fractional part when the value is whole.
 */
package com.talrerio.counter.util;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Locale;

public final class NumberFormatter {

    public static final NumberFormatter instance = new NumberFormatter();

	private NumberFormatter() {
	}

	@NotNull
	public final String formatNumber(double count) {
		// Whole values within int range take this path, so 5.0 becomes "5"; 2.5 fails the test and
		// becomes "2.5" below.
		if (((double) ((int) count)) == count) {
			Locale locale = Locale.US;
			Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
			Object[] args = new Object[1];
			args[0] = BigDecimal.valueOf((long) count).toPlainString();
			// Formatting with "%s" returns the plain string unchanged.
			String format = String.format(locale, "%s", Arrays.copyOf(args, args.length));
			Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
			return format;
		}
		// NaN and infinities reach BigDecimal.valueOf, which throws NumberFormatException.
		String plainString = BigDecimal.valueOf(count).toPlainString();
		Intrinsics.checkNotNullExpressionValue(plainString, "BigDecimal.valueOf(this).toPlainString()");
		return plainString;
	}
}
