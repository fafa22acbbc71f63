package com.talrerio.counter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrerio.counter.R;

public class SwitchItemBindingImpl extends SwitchItemBinding implements com.talrerio.counter.listener.CheckedChangeListener.CheckedChangeCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 are found by tag, so only the switcher row needs an id. 5 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_switcher, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Built in the constructor and attached only on a full rebind. It reads model at tap time.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener singleListener;
    /**
     * Shared by both image views, created on first use and reused with the current model.
     */
    private LayoutSwitchClickListener layoutSwitchListener;

    public SwitchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SwitchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            );
        this.gridImageView.setTag(null);
        this.listImageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.singleCounterSwitch.setTag(null);
        setRootTag(root);
        // Source id 1 comes back in onItemChecked.
        singleListener = new com.talrerio.counter.listener.CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag and falls inside both the 0x5 and 0x6 masks.
                mDirtyFlags = 0x4L;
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
        // Id 1 is model and id 5 is singleSwitch.
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((com.talrerio.counter.fragment.CounterFragment.HeaderHandler) variable);
        }
        else if (5 == variableId) {
            setSingleSwitch((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.talrerio.counter.fragment.CounterFragment.HeaderHandler Model) {
        this.model = Model;
        synchronized(this) {
            // 0x1 selects the 0x5 blocks, which reattach the image view listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSingleSwitch(boolean SingleSwitch) {
        this.singleSwitch = SingleSwitch;
        synchronized(this) {
            // 0x2 selects the 0x6 block, which sets the switch state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            mDirtyFlags = 0;
        }
        com.talrerio.counter.fragment.CounterFragment.HeaderHandler model = this.model;
        boolean singleSwitch = this.singleSwitch;
        LayoutSwitchClickListener layoutSwitchClick = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null model leaves the click null, which removes the image view listeners.
                if (model != null) {
                    if (layoutSwitchListener == null) {
                        layoutSwitchListener = new LayoutSwitchClickListener();
                    }
                    layoutSwitchClick = layoutSwitchListener.setValue(model);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Set before the checked listener is attached, so the first bind does not report a
            // toggle.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.singleCounterSwitch, singleSwitch);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.gridImageView.setOnClickListener(layoutSwitchClick);
            this.listImageView.setOnClickListener(layoutSwitchClick);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.singleCounterSwitch, singleListener, (androidx.databinding.InverseBindingListener)null);
        }
    }

    /**
     * A null model at tap time does nothing.
     */
    @Override
    public final void onItemChecked(int sourceId
        , android.widget.CompoundButton button, boolean isChecked) {
        // model
        com.talrerio.counter.fragment.CounterFragment.HeaderHandler model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onSingleChanged(isChecked);
        }
    }
    /**
     * Attached only when setValue received a non-null model.
     */
    public static class LayoutSwitchClickListener implements android.view.View.OnClickListener{
        private com.talrerio.counter.fragment.CounterFragment.HeaderHandler value;
        public LayoutSwitchClickListener setValue(com.talrerio.counter.fragment.CounterFragment.HeaderHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onLayoutSwitchClick(view); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): singleSwitch
        flag 2 (0x4L): null
    flag mapping end*/
}
