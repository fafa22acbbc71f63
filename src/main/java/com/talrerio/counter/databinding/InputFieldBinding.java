/*
 * Exposes a single text field and its surrounding TextInputLayout, stored once by the constructor;
 * with no bindable variables, the binding only gives typed access to these two views.
 */
package com.talrerio.counter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFieldBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final TextInputLayout inputLayout;

    protected InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText inputEditText, TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
    }
}
