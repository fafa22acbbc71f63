/*
 * Binds the dialog input layout: a FrameLayout root holding a TextInputLayout and a
 * TextInputEditText that are found by id and passed to the base class. Nothing is data-bound, so
 * executeBindings only clears the flag that invalidateAll set in the constructor.
 * TextInputEditBindingVariantImpl reuses this whole sequence for the share dialog layout.
 */
package com.talrerio.counter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrerio.counter.R;

public class TextInputEditBindingImpl extends TextInputEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the FrameLayout root, so mapBindings gets 3.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is passed to the base class as inputLayout and slot 2 as inputEditText; the
        // constructor's casts depend on these numbers.
        sViewsWithIds.put(R.id.input_layout, 1);
        sViewsWithIds.put(R.id.input_edit_text, 2);
    }
    /**
     * The root is kept here because the base class has no field for it.
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public TextInputEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextInputEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The edit text in slot 2 comes before the layout in slot 1 because that is the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, replacing the all-ones initial flags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True only between construction and the first bind.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Every id is reported as set, though this layout declares no variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // No view depends on data, so executing only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
