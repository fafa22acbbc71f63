package com.talrerio.counter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * view_list_row uses the same ids and root class as view_grid_row.
 */
public class ItemVariantBindingImpl extends ItemBindingImpl {

    public ItemVariantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
