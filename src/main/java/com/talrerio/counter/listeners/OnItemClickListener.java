package com.talrerio.counter.listeners;

import android.view.View;

/**
 * Callback for a tapped item. It receives the tapped view, an id and the currently selected tab.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int id, int selectedTab);
}
