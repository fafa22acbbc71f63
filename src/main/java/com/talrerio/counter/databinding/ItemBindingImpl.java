/*
 * Binds a member row layout: it maps seven views into slots, passes six of them to ItemBinding as
 * public fields and keeps the root here. No view reads a variable, so the dirty flags only track
 * whether the first bind is still pending. invalidateAll sets 0x1 and requests a rebind, and
 * executeBindings clears it. ItemVariantBindingImpl reuses all of this for the list row.
 */
package com.talrerio.counter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrerio.counter.R;

public class ItemBindingImpl extends ItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the LinearLayout root; every other view is found by id, 7 slots in all.
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must agree with the constructor's casts: slot 1 becomes nameText, 2
        // countText, 3 unit, 4 increaseButton, 5 decreaseButton and 6 deleteButton.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.count, 2);
        sViewsWithIds.put(R.id.unit, 3);
        sViewsWithIds.put(R.id.increase_button, 4);
        sViewsWithIds.put(R.id.decrease_button, 5);
        sViewsWithIds.put(R.id.delete_button, 6);
    }
    /**
     * The root is kept here because the base class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 sizes the bindings array for the root plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ItemBinding's parameter order (count, decrease, delete, increase, name,
        // unit) rather than slot order, which is why the indices are shuffled.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind; until it runs, hasPendingBindings reports true.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // With no variables, every id is reported as set.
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
            // This clear is the only effect of a bind, and it turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
