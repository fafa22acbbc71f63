package com.talrerio.counter.databinding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Input field of the text and share dialogs. It adds nothing to InputFieldBinding.
 */
public abstract class TextInputEditBinding extends InputFieldBinding {
    protected TextInputEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText inputEditText, TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount, inputEditText, inputLayout);
    }
}
