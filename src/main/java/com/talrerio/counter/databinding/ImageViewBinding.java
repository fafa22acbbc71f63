package com.talrerio.counter.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Drawer header. It has no variables and no fields; callers only use the root.
 */
public abstract class ImageViewBinding extends ViewDataBinding {
    protected ImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
