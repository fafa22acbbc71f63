package com.talrerio.counter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talrerio.counter.fragment.CounterFragment;

/**
 * Counter header views: the single-counter switch and the grid/list switcher, with two bindable
 * variables: the header handler and the switch state.
 */
public abstract class SwitchItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView gridImageView;

    @NonNull
    public final LinearLayout layoutSwitcher;

    @NonNull
    public final AppCompatImageView listImageView;

    @NonNull
    public final SwitchCompat singleCounterSwitch;

    @Bindable
    protected CounterFragment.HeaderHandler model;

    @Bindable
    protected boolean singleSwitch;

    /**
     * Argument order must match the casts in the subclass.
     */
    protected SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView gridImageView, LinearLayout layoutSwitcher,
        AppCompatImageView listImageView, SwitchCompat singleCounterSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridImageView = gridImageView;
        this.layoutSwitcher = layoutSwitcher;
        this.listImageView = listImageView;
        this.singleCounterSwitch = singleCounterSwitch;
    }

    /**
     * A null model clears the image view click listeners; switch toggles then call nothing.
     */
    public abstract void setModel(@Nullable CounterFragment.HeaderHandler model);

    @Nullable
    public CounterFragment.HeaderHandler getModel() {
        return model;
    }

    public abstract void setSingleSwitch(boolean singleSwitch);

    public boolean getSingleSwitch() {
        return singleSwitch;
    }
}
