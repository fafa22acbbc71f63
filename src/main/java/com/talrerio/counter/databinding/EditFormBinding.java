/*
 * Holds the three editable fields of an edit form: title and step as text inputs and unit as an
 * auto-complete field. The form has no bindable variables, so the binding only gives typed access
 * to these views, which the constructor stores once from the inflated layout.
 */
package com.talrerio.counter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public abstract class EditFormBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText stepEditText;

    @NonNull
    public final TextInputEditText titleEditText;

    @NonNull
    public final MaterialAutoCompleteTextView unitEditText;

    protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText stepEditText, TextInputLayout stepTextInputLayout,
        TextInputEditText titleEditText, TextInputLayout titleTextInputLayout,
        MaterialAutoCompleteTextView unitEditText, TextInputLayout unitTextInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepEditText = stepEditText;
        this.titleEditText = titleEditText;
        this.unitEditText = unitEditText;
    }
}
