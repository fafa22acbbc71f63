package com.talrerio.counter.listeners;

import android.view.View;

/**
 * Callback for a tapped item. It receives the tapped view, the item's position and the view's id.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position, int viewId);
}
