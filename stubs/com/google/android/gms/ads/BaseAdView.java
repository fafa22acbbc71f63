/*
 * Stand-in for the ad SDK's BaseAdView (com.google.android.gms.ads). An ad service is not rebuilt
 * here: loading a request shows a plain placeholder of the banner's size, with its unit id.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        float density = getResources().getDisplayMetrics().density;
        TextView banner = new TextView(getContext());
        banner.setText("Ad: " + adUnitId);
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.GRAY);
        removeAllViews();
        addView(banner, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density),
                Gravity.CENTER));
    }
}
