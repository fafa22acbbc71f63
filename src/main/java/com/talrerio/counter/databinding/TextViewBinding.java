/*
 * Holds the tab label's single text view as a public field, which the subclass fills from the
 * layout root.
 */
package com.talrerio.counter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Tab label. The title text view is the root itself.
 */
public abstract class TextViewBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and never null afterwards.
     */
    @NonNull
    public final AppCompatTextView title;

    protected TextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
}
