package com.talrerio.counter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * fragment_share_dialog uses the same ids and root class as fragment_input_text_dialog.
 */
public class TextInputEditBindingVariantImpl extends TextInputEditBindingImpl {

    public TextInputEditBindingVariantImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
