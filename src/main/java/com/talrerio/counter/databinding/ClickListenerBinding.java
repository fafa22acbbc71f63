package com.talrerio.counter.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Drawer footer. The one bindable variable is the click listener of the whole footer.
 */
public abstract class ClickListenerBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener clickListener;

    protected ClickListenerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A null listener clears the footer's click listener.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
