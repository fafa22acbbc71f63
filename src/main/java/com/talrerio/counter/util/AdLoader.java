/*
 * Loads a standard banner ad into a given container: it checks the container and the ad unit id,
 * configures the view, attaches it, and then requests an ad.
 */
package com.talrerio.counter.util;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoader {

	public static final Companion Companion = new Companion(null);

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final void loadBannerAd(@NotNull BaseAdView adView, @Nullable ViewGroup adLayout, @Nullable String unitId) {
			Intrinsics.checkNotNullParameter(adView, "adView");

			// Both null checks fail before the view is touched, so a rejected call leaves adView
			// and the layout unchanged.
			if (adLayout == null) {
				throw new IllegalArgumentException("adLayout is null");
			}

			if (unitId == null) {
				throw new IllegalArgumentException("unitId is null");
			}

			adView.setAdUnitId(unitId);
			adView.setAdSize(AdSize.BANNER);
			adLayout.addView(adView);

			// Runs last so the request goes out with unit id and size already set.
			adView.loadAd(new AdRequest.Builder().build());
		}
	}
}
