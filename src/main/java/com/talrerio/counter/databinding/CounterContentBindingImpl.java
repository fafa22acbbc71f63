/*
 * Binds a CounterModel, a MemberModel and a click handler onto the counter screen's views, and
 * passes rebinds on to the included header. Each setter stores its value, sets one bit in
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings later takes a
 * snapshot of the bits, clears them and refreshes only the views whose inputs changed. The unit
 * text comes from the counter, the underlined count on the edit button from the member, and the
 * three button listeners from the handler through reusable listener objects. invalidateAll sets a
 * bit that makes every branch run, and the constructor calls it so the first pass fills all views.
 */
package com.talrerio.counter.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.talrerio.counter.R;
import com.talrerio.counter.fragment.CounterFragment;
import com.talrerio.counter.model.CounterModel;
import com.talrerio.counter.model.MemberModel;

public class CounterContentBindingImpl extends CounterContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven view slots; the root at index 0 holds the view_counter_header include, whose
        // binding is placed at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_counter_header"},
            new int[] {5},
            new int[] {R.layout.view_counter_header});
        // Views without expressions are located by id into slots 6 to 10; slots 1 to 4 are the
        // bound views, which mapBindings fills from their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multi_counter_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.empty_text_view, 8);
        sViewsWithIds.put(R.id.single_counter_layout, 9);
        sViewsWithIds.put(R.id.button_layout, 10);
    }

    /**
     * Created on the first bind with a non-null handler and then reused, with only their stored
     * handler replaced on later binds.
     */
    private PlusClickListener plusListener;
    private EditClickListener editListener;
    private MinusClickListener minusListener;

    /**
     * One bit per input, as listed in the flag mapping at the end; all bits are set until the
     * constructor's invalidateAll narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public CounterContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 11 slots that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CounterContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the included header's change notifications,
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.talrerio.counter.databinding.SwitchItemBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the bound views, so the views no longer
        // carry them.
        this.editButton.setTag(null);
        this.minusButton.setTag(null);
        this.plusButton.setTag(null);
        this.rootLayout.setTag(null);
        this.unitTextView.setTag(null);
        setRootTag(root);
        // Narrows the dirty bits to 0x10 and requests the first pass, which fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set in every mask executeBindings tests (0x12, 0x14, 0x18), so the next
                // pass refreshes all views.
                mDirtyFlags = 0x10L;
        }
        // The header is invalidated too, so a full refresh also covers the included layout.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here, because it is bound at the
        // end of this binding's pass.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7, 2 and 6 are the same ids each setter passes to notifyPropertyChanged; an unknown
        // id changes nothing and returns false, and a value of the wrong type fails the cast.
        if (7 == variableId) {
            setCounter((com.talrerio.counter.model.CounterModel) variable);
        }
        else if (2 == variableId) {
            setClickHandler((com.talrerio.counter.fragment.CounterFragment.CountClickHandler) variable);
        }
        else if (6 == variableId) {
            setMember((com.talrerio.counter.model.MemberModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.talrerio.counter.fragment.CounterFragment.CountClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        // Bit 0x4 drives only the listener branch, so a new handler swaps listeners without
        // re-reading the counter or member.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCounter(@Nullable com.talrerio.counter.model.CounterModel Counter) {
        this.counter = Counter;
        // Example: with only 0x2 dirty, 0x2 & 0x12 is nonzero but 0x2 & 0x14 and 0x2 & 0x18 are
        // zero, so only the unit text is recomputed.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setMember(@Nullable com.talrerio.counter.model.MemberModel Member) {
        this.member = Member;
        // Bit 0x8 feeds only the count shown on the edit button.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header observes the same lifecycle owner.
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the included header registered in the base constructor; no other local field
        // exists.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedHeader((com.talrerio.counter.databinding.SwitchItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedHeader(com.talrerio.counter.databinding.SwitchItemBinding IncludedHeader, int fieldId) {
        // Only field id 0 marks the header dirty (bit 0x1) and returns true; other field ids are
        // reported as not handled.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CounterModel counter = this.counter;
        CounterFragment.CountClickHandler clickHandler = this.clickHandler;
        MemberModel member = this.member;
        boolean contentsUnitIsEmpty = false;
        String unitText = null;
        java.lang.String counterUnit = null;
        PlusClickListener plusClick = null;
        EditClickListener editClick = null;
        MinusClickListener minusClick = null;
        double memberCount = 0;

        // A null counter leaves counterUnit null, which TextUtils.isEmpty treats as empty, so the
        // default unit is chosen.
        if ((dirtyFlags & 0x12L) != 0) {

                if (counter != null) {
                    // read counter.unit
                    counterUnit = counter.getUnit();
                }


                // read TextUtils.isEmpty(counter.unit)
                contentsUnitIsEmpty = android.text.TextUtils.isEmpty(counterUnit);
            // Records in the local copy which arm of the unit conditional applies: 0x40 for the
            // default string, 0x20 for the counter's own unit.
            if((dirtyFlags & 0x12L) != 0) {
                if(contentsUnitIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // With a null handler the three locals stay null, so the buttons below get null
                // listeners and stop responding to clicks.
                if (clickHandler != null) {
                    // listeners are created once and reused with the current handler
                    if (plusListener == null) {
                        plusListener = new PlusClickListener();
                    }
                    // setValue returns the listener itself for a non-null handler, so one object
                    // per button is reused across binds.
                    plusClick = plusListener.setValue(clickHandler);
                    if (editListener == null) {
                        editListener = new EditClickListener();
                    }
                    editClick = editListener.setValue(clickHandler);
                    if (minusListener == null) {
                        minusListener = new MinusClickListener();
                    }
                    minusClick = minusListener.setValue(clickHandler);
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // A null member leaves memberCount at 0, so the edit button shows a count of 0.
                if (member != null) {
                    // read member.count
                    memberCount = member.getCount();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Example: a unit of "" or null gives the defaults_unit string from resources; a unit
            // of "kg" is shown as is.
            unitText = contentsUnitIsEmpty ? unitTextView.getResources().getString(R.string.defaults_unit) : counterUnit;
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // All three listeners are replaced together whenever the handler bit or the
            // full-refresh bit is dirty.
            this.editButton.setOnClickListener(editClick);
            this.minusButton.setOnClickListener(minusClick);
            this.plusButton.setOnClickListener(plusClick);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The count goes through CounterFragment.BindingAdapters.bindUnderLineText rather than
            // a plain setText.
            com.talrerio.counter.fragment.CounterFragment.BindingAdapters.bindUnderLineText(this.editButton, memberCount);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.unitTextView, unitText);
        }
        // Runs the included header's pending bindings last, on every pass of this binding.
        executeBindingsOn(includedHeader);
    }
    /**
     * Forwards a click to onIncreaseClick of the handler stored by the last setValue.
     */
    public static class PlusClickListener implements android.view.View.OnClickListener{
        private com.talrerio.counter.fragment.CounterFragment.CountClickHandler value;
        public PlusClickListener setValue(com.talrerio.counter.fragment.CounterFragment.CountClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller install no listener at all rather
            // than one holding null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onIncreaseClick(view); 
        }
    }
    /**
     * Forwards a click to onCountClick of the handler stored by the last setValue.
     */
    public static class EditClickListener implements android.view.View.OnClickListener{
        private com.talrerio.counter.fragment.CounterFragment.CountClickHandler value;
        public EditClickListener setValue(com.talrerio.counter.fragment.CounterFragment.CountClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCountClick(view); 
        }
    }
    /**
     * Forwards a click to onDecreaseClick of the handler stored by the last setValue.
     */
    public static class MinusClickListener implements android.view.View.OnClickListener{
        private com.talrerio.counter.fragment.CounterFragment.CountClickHandler value;
        public MinusClickListener setValue(com.talrerio.counter.fragment.CounterFragment.CountClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDecreaseClick(view); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): includedHeader
        flag 1 (0x2L): counter
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): member
        flag 4 (0x10L): null
        flag 5 (0x20L): TextUtils.isEmpty(counter.unit) ? @string/defaults_unit : counter.unit
        flag 6 (0x40L): TextUtils.isEmpty(counter.unit) ? @string/defaults_unit : counter.unit
    flag mapping end*/
}
