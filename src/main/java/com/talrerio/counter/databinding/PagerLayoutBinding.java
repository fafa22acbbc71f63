/*
 * Exposes the views of a paged screen: a toolbar with a title text, a SmartTabLayout tab strip, a
 * ViewPager and a LinearLayout named adLayout. There are no bindable variables; the constructor
 * stores each view once from the inflated layout, and they stay fixed for the binding's life.
 */
package com.talrerio.counter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrerio.counter.views.RelativeLayoutThatDetectsSoftKeyboard;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class PagerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final SmartTabLayout viewPagerTab;

    /**
     * Root view of the layout, kept with its own type RelativeLayoutThatDetectsSoftKeyboard rather
     * than as a plain layout.
     */
    @NonNull
    public final RelativeLayoutThatDetectsSoftKeyboard keyboardLayout;

    protected PagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayoutThatDetectsSoftKeyboard keyboardLayout, LinearLayout adLayout,
        ViewPager pager, AppCompatTextView titleTextView, Toolbar toolbar,
        SmartTabLayout viewPagerTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyboardLayout = keyboardLayout;
        this.adLayout = adLayout;
        this.pager = pager;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
        this.viewPagerTab = viewPagerTab;
    }
}
