/*
 * Binds a Settings object to three switches and routes their checked changes to a
 * SwitchChangeListener. Setters store the value, set a dirty bit and request a rebind.
 * executeBindings copies the switch states from Settings and, on a full refresh only, attaches
 * three CheckedChangeListener objects built in the constructor. Each of those carries a source id,
 * and onItemChecked, the callback this class implements, passes the toggle to whatever handler is
 * stored at the moment the switch changes.
 */
package com.talrerio.counter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrerio.counter.R;

public class SettingsLayoutBindingImpl extends SettingsLayoutBinding implements com.talrerio.counter.listener.CheckedChangeListener.CheckedChangeCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 12 are found by id; slots 1 to 3 are the three bound switches and slot 0 is
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.title_text_view, 5);
        sViewsWithIds.put(R.id.dark_mode_image_view, 6);
        sViewsWithIds.put(R.id.dark_mode_title, 7);
        sViewsWithIds.put(R.id.always_light_image_view, 8);
        sViewsWithIds.put(R.id.always_light_title, 9);
        sViewsWithIds.put(R.id.vibration_image_view, 10);
        sViewsWithIds.put(R.id.vibration_title, 11);
        sViewsWithIds.put(R.id.ad_layout, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Built once in the constructor and attached only on the full-refresh pass, so they stay in
     * place across handler changes.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener vibrationListener;
    private final android.widget.CompoundButton.OnCheckedChangeListener darkModeListener;
    private final android.widget.CompoundButton.OnCheckedChangeListener alwaysLightListener;

    public SettingsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SettingsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: neither input is observed for field changes.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Clears the binding tags used to locate the bound views.
        this.alwaysLightSwitch.setTag(null);
        this.darkModeSwitch.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vibrationSwitch.setTag(null);
        setRootTag(root);
        // Source ids 3, 1 and 2 mark vibration, dark mode and always light; they are the cases
        // onItemChecked switches on.
        vibrationListener = new com.talrerio.counter.listener.CheckedChangeListener(this, 3);
        darkModeListener = new com.talrerio.counter.listener.CheckedChangeListener(this, 1);
        alwaysLightListener = new com.talrerio.counter.listener.CheckedChangeListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it satisfies both the 0x6 and the 0x4 test, so the
                // next pass sets both the switch states and the listeners.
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
        boolean variableSet = true;
        // Ids 1 and 3 match those passed to notifyPropertyChanged by setHandler and setSettings;
        // any other id returns false.
        if (1 == variableId) {
            setHandler((com.talrerio.counter.activities.SettingActivity.SwitchChangeListener) variable);
        }
        else if (3 == variableId) {
            setSettings((com.talrerio.counter.objects.Settings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.talrerio.counter.activities.SettingActivity.SwitchChangeListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x1 is tested by no branch in executeBindings: the handler is read in
            // onItemChecked at each toggle, so changing it needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSettings(@Nullable com.talrerio.counter.objects.Settings Settings) {
        this.settings = Settings;
        synchronized(this) {
            // Example: with only 0x2 dirty, 0x2 & 0x6 is nonzero and 0x2 & 0x4 is zero, so the
            // switch states refresh but the listeners are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
        // Copied and cleared under the lock, so a setter called during the pass sets bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean settingsIsAlwaysLight = false;
        boolean settingsIsDarkMode = false;
        com.talrerio.counter.objects.Settings settings = this.settings;
        boolean settingsIsVibration = false;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null settings object leaves all three values false, unchecking every switch.
                if (settings != null) {
                    // read settings.isAlwaysLight
                    settingsIsAlwaysLight = settings.isAlwaysLight();
                    // read settings.isDarkMode
                    settingsIsDarkMode = settings.isDarkMode();
                    // read settings.isVibration
                    settingsIsVibration = settings.isVibration();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // On the first pass this runs before any listener is attached, so the initial states
            // do not reach the handler; on later passes a state change made here goes through the
            // attached listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.alwaysLightSwitch, settingsIsAlwaysLight);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.darkModeSwitch, settingsIsDarkMode);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vibrationSwitch, settingsIsVibration);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only when 0x4 is set; the null inverse listener means checked
            // changes are not written back into settings.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.alwaysLightSwitch, alwaysLightListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.darkModeSwitch, darkModeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.vibrationSwitch, vibrationListener, (androidx.databinding.InverseBindingListener)null);
        }
    }

    @Override
    public final void onItemChecked(int sourceId
        , android.widget.CompoundButton button, boolean isChecked) {
        // handler
        com.talrerio.counter.activities.SettingActivity.SwitchChangeListener handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // All three sources call the same onSwitchToggled, and the button argument tells them
        // apart; an unknown sourceId does nothing.
        switch(sourceId) {
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onSwitchToggled(button, isChecked);
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onSwitchToggled(button, isChecked);
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onSwitchToggled(button, isChecked);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): settings
        flag 2 (0x4L): null
    flag mapping end*/
}
