/*
 * Builds the argument Bundle for an alert dialog: a Builder resolves string resources through its
 * Context into title, message and button texts, and build copies them into a fresh Bundle under
 * the keys TITLE, MESSAGE, POSITIVE, NEGATIVE and NEUTRAL. Values never set are stored as null.
 */
package com.talrerio.counter.util;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.StringRes;

import com.talrerio.counter.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlertDialogConfig {

	@NotNull
	private final Bundle args;

	public AlertDialogConfig(@NotNull Builder builder) {
		Intrinsics.checkNotNullParameter(builder, "builder");

		// Each instance gets a new Bundle, so every build call snapshots the builder and later
		// setter calls leave earlier results untouched.
		this.args = new Bundle();
		this.args.putString("TITLE", builder.getTitle());
		this.args.putString("MESSAGE", builder.getMessage());
		this.args.putString("POSITIVE", builder.getPositiveText());
		this.args.putString("NEGATIVE", builder.getNegativeText());
		this.args.putString("NEUTRAL", builder.getNeutralText());
	}

	@NotNull
	public final Bundle getArgs() {
		return this.args;
	}

	public static final class Builder {

		@Nullable
		private String title;
		@Nullable
		private String message;
		@Nullable
		private String positive;
		@Nullable
		private String negative;
		@Nullable
		private String neutral;

		@NotNull
		private final Context context;

		public Builder(@NotNull Context mContext) {
			Intrinsics.checkNotNullParameter(mContext, "mContext");
			this.context = mContext;
		}

		@NotNull
		public final Bundle build() {
			return new AlertDialogConfig(this).getArgs();
		}

		@NotNull
		public final Builder setMessage(@StringRes Integer messageId) {
			if (messageId == null) {
				// A null id throws NullPointerException, so the following throw is never reached.
				Intrinsics.throwNpe();
				throw null;
			}
			this.message = this.context.getString(messageId);
			return this;
		}

		@NotNull
		public final Builder setShowNegative(boolean isShow) {
			// Passing false clears any text set earlier, including one from setNegativeText;
			// whichever call comes last wins.
			this.negative = isShow ? this.context.getString(R.string.negative_text) : null;
			return this;
		}

		@NotNull
		public final Builder setNegativeText(@Nullable Integer messageId) {
			// A null id leaves the current negative text as it is rather than clearing it.
			if (messageId == null) return this;
			this.negative = this.context.getString(messageId);
			return this;
		}

		@NotNull
		public final Builder setShowPositive(boolean isShow) {
			// Same rule as setShowNegative: false clears the positive text, and true sets the
			// default label.
			this.positive = isShow ? this.context.getString(R.string.positive_text) : null;
			return this;
		}

		@Nullable
		public final String getMessage() {
			return this.message;
		}

		@NotNull
		public final Builder setPositiveText(@Nullable Integer messageId) {
			// Null keeps the current positive text.
			if (messageId == null) return this;
			this.positive = this.context.getString(messageId);
			return this;
		}

		@Nullable
		public final String getNegativeText() {
			return this.negative;
		}

		@Nullable
		public final String getNeutralText() {
			return this.neutral;
		}

		@Nullable
		public final String getPositiveText() {
			return this.positive;
		}

		@Nullable
		public final String getTitle() {
			return this.title;
		}
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	static {
		new Companion(null);
	}
}
