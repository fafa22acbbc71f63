package com.talrerio.counter.util;

import android.view.ViewGroup;

import com.google.android.gms.ads.f;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import d.w.d.e_2;
import d.w.d.h;

public final class AdLoader {

	public static final Companion Companion = new Companion(null);

	public static final class Companion {
		private Companion() {
		}

		public Companion(e_2 marker) {
			this();
		}

		public final void loadBannerAd(@NotNull f adView, @Nullable ViewGroup adLayout, @Nullable String unitId) {
			h.b(adView, "adView");

			// Layout and unit id are checked before adView is touched, so a failure leaves the
			// view unconfigured and unattached.
			if (adLayout == null) {
				throw new IllegalArgumentException("adLayout is null");
			}

			if (unitId == null) {
				throw new IllegalArgumentException("unitId is null");
			}

			adView.setAdUnitId(unitId);
			adView.setAdSize(com.google.android.gms.ads.e_2.m);
			adLayout.addView(adView);

			// The request is issued last, after unit id and size are set and the view sits in the
			// layout.
			adView.a(new com.google.android.gms.ads.d_2.a_2().a());
		}
	}
}
