/*
 * Declares the view handles and bindable inputs for a counter screen that shows either a single
 * counter with plus, minus and edit controls or a multi-counter list with an empty-state text,
 * plus an included header binding. A concrete subclass implements the three setters, which store
 * the click handler, counter and member and schedule a rebind. The getters here return whatever
 * was last stored, or null before any set. Views are handed in once through the constructor and
 * stay fixed for the binding's life.
 */
package com.talrerio.counter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrerio.counter.fragment.CounterFragment;
import com.talrerio.counter.model.CounterModel;
import com.talrerio.counter.model.MemberModel;

public abstract class CounterContentBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatTextView editButton;

    @NonNull
    public final AppCompatImageButton minusButton;

    @NonNull
    public final AppCompatTextView emptyTextView;

    @NonNull
    public final SwitchItemBinding includedHeader;

    @NonNull
    public final AppCompatImageButton plusButton;

    @NonNull
    public final FrameLayout multiCounterLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout singleCounterLayout;

    @NonNull
    public final AppCompatTextView unitTextView;

    /**
     * Callbacks behind the edit, plus and minus buttons; when null, the next bind leaves those
     * buttons without click listeners.
     */
    @Bindable
    protected CounterFragment.CountClickHandler clickHandler;

    /**
     * Source of the unit text; a null counter or an empty unit shows the default unit string.
     */
    @Bindable
    protected CounterModel counter;

    /**
     * Supplies the count drawn on the edit button; a null member is shown as 0.
     */
    @Bindable
    protected MemberModel member;

    protected CounterContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout, LinearLayout buttonLayout, AppCompatTextView editButton,
        AppCompatImageButton minusButton, AppCompatTextView emptyTextView,
        SwitchItemBinding includedHeader, AppCompatImageButton plusButton,
        FrameLayout multiCounterLayout, RecyclerView recyclerView, RelativeLayout singleCounterLayout,
        AppCompatTextView unitTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.editButton = editButton;
        this.minusButton = minusButton;
        this.emptyTextView = emptyTextView;
        this.includedHeader = includedHeader;
        // Registers the included header as a child binding so its change notifications reach this
        // binding as local field 0.
        setContainedBinding(this.includedHeader);
        this.plusButton = plusButton;
        this.multiCounterLayout = multiCounterLayout;
        this.recyclerView = recyclerView;
        this.singleCounterLayout = singleCounterLayout;
        this.unitTextView = unitTextView;
    }

    public abstract void setClickHandler(
            @Nullable CounterFragment.CountClickHandler clickHandler);

    public abstract void setCounter(@Nullable CounterModel counter);

    public abstract void setMember(@Nullable MemberModel member);

    @Nullable
    public CounterFragment.CountClickHandler getClickHandler() {
        return clickHandler;
    }

    @Nullable
    public CounterModel getCounter() {
        return counter;
    }

    @Nullable
    public MemberModel getMember() {
        return member;
    }
}
