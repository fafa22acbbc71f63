/*
 * Declares the settings screen's views and two bindable inputs: a Settings object whose flags
 * drive the dark mode, always-light and vibration switches, and a SwitchChangeListener that
 * receives toggles. The concrete subclass implements both setters to store the value and schedule
 * a rebind. The constructor also receives the icon and title beside each switch, but keeps only
 * the switches, toolbar, title text and adLayout as fields.
 */
package com.talrerio.counter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talrerio.counter.activities.SettingActivity;
import com.talrerio.counter.objects.Settings;

public abstract class SettingsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final SwitchCompat alwaysLightSwitch;

    @NonNull
    public final SwitchCompat darkModeSwitch;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final SwitchCompat vibrationSwitch;

    /**
     * Read by the subclass at each toggle; while null, toggles are ignored.
     */
    @Bindable
    protected SettingActivity.SwitchChangeListener handler;

    /**
     * When null, all three switches are unchecked on the next bind.
     */
    @Bindable
    protected Settings settings;

    protected SettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout adLayout, AppCompatImageView alwaysLightImageView,
        SwitchCompat alwaysLightSwitch, AppCompatTextView alwaysLightTitle,
        AppCompatImageView darkModeImageView, SwitchCompat darkModeSwitch,
        AppCompatTextView darkModeTitle, AppCompatTextView titleTextView, Toolbar toolbar,
        AppCompatImageView vibrationImageView, SwitchCompat vibrationSwitch,
        AppCompatTextView vibrationTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.alwaysLightSwitch = alwaysLightSwitch;
        this.darkModeSwitch = darkModeSwitch;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
        this.vibrationSwitch = vibrationSwitch;
    }

    public abstract void setHandler(@Nullable SettingActivity.SwitchChangeListener handler);

    public abstract void setSettings(@Nullable Settings settings);
}
