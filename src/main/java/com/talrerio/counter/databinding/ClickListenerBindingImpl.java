/*
 * Binds the drawer footer's click listener onto its root LinearLayout. setClickListener stores the
 * listener, sets flag 0x1 and requests a rebind, and invalidateAll sets the full-rebind flag 0x2.
 * executeBindings takes and clears the flags in one locked step, then applies the current listener
 * if either flag was set. mDirtyFlags is the only shared mutable state, and it is read and written
 * only inside synchronized blocks.
 */
package com.talrerio.counter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClickListenerBindingImpl extends ClickListenerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root is kept here because the base class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ClickListenerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root, is mapped; with no ids and no includes there is nothing else to
        // find.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ClickListenerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange never has a field to handle.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The constructor ends by scheduling a first bind, so the root gets the current listener
        // once executeBindings runs, even if setClickListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag and falls inside the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a bind is still owed; only executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 4 is clickListener.
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false, reporting that this layout
        // has no such variable.
        if (4 == variableId) {
            // A non-listener object fails this cast with ClassCastException; null passes through
            // and clears the listener.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is written before the flag is set, so the bind that the flag triggers reads
        // this listener.
        this.clickListener = ClickListener;
        synchronized(this) {
            // OR keeps a pending full-rebind flag: right after construction the flags are 0x2, and
            // this call makes them 0x3, still inside the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step means a setter that runs during this bind
            // sets a fresh flag for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // After setClickListener alone, 0x1 & 0x3 = 0x1, so the listener is applied; a result of 0
        // means nothing changed since the last bind.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
