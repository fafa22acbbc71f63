/*
 * Stand-in for the ad SDK's AdView (com.google.android.gms.ads): a banner that nothing runs behind,
 * so pausing and resuming it have nothing to stop or start, and destroying it drops its placeholder.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }
}
