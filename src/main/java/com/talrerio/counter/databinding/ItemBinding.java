package com.talrerio.counter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Member row views, shared by the grid and list rows. Each field is assigned once in the
 * constructor.
 */
public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatImageButton decreaseButton;

    @NonNull
    public final AppCompatImageButton deleteButton;

    @NonNull
    public final AppCompatImageButton increaseButton;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView unit;

    /**
     * Argument order must match the casts in the subclass.
     */
    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView countText, AppCompatImageButton decreaseButton,
        AppCompatImageButton deleteButton, AppCompatImageButton increaseButton,
        AppCompatTextView nameText, AppCompatTextView unit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.decreaseButton = decreaseButton;
        this.deleteButton = deleteButton;
        this.increaseButton = increaseButton;
        this.nameText = nameText;
        this.unit = unit;
    }
}
