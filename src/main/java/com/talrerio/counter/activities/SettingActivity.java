/*
 * Shows the settings screen, loading the Settings object saved by Hawk under "SETTINGS" and
 * binding it, together with a SwitchChangeListener, to the activity_setting layout. Each switch
 * toggle changes one field of that shared object and then writes the whole object back to Hawk, so
 * changes are stored at once. Turning dark mode on or off also switches the night mode immediately
 * and sets the application's recreate flag.
 */
package com.talrerio.counter.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import com.talrerio.counter.R;
import com.talrerio.counter.databinding.SettingsLayoutBinding;
import com.talrerio.counter.util.AnalyticsTracker;
import com.talrerio.counter.objects.Settings;
import com.talrerio.counter.views.RelativeLayoutThatDetectsSoftKeyboard;
import com.orhanobut.hawk.Hawk;

public final class SettingActivity extends BaseAdActivity {

    public final class SwitchChangeListener {

        /**
         * Chooses the setting by the toggled view's id; settings is null until setupViews has run,
         * hence the null checks.
         */
        public final void onSwitchToggled(CompoundButton switchButton, boolean isChecked) {
            switch (switchButton.getId()) {
                case R.id.vibration_switch:
                    Settings settings = SettingActivity.this.settings;
                    if (settings != null) {
                        settings.setVibration(isChecked);
                    }
                    break;
                case R.id.dark_mode_switch:
                    Settings darkModeSettings = SettingActivity.this.settings;
                    if (darkModeSettings != null) {
                        darkModeSettings.setDarkMode(isChecked);
                        AppCompatDelegate.setDefaultNightMode(darkModeSettings.isDarkMode() ? AppCompatDelegate.MODE_NIGHT_YES :
                                AppCompatDelegate.MODE_NIGHT_NO);
                        // Marks the application so that code reading getNeedsRecreate can tell
                        // that the theme changed.
                        getCounterApplication().setNeedsRecreate(true);
                    }
                    break;
                case R.id.always_light_switch:
                    Settings alwaysLightSettings = SettingActivity.this.settings;
                    if (alwaysLightSettings != null) {
                        alwaysLightSettings.setAlwaysLight(isChecked);
                    }
                    break;
                default:
                    // Switches with an unhandled id change nothing and only log an analytics event
                    // containing the id.
                    AnalyticsTracker.instance.trackEvent(switchButton.getId() + " is toggled.");
                    break;
            }
            // Runs after every case, the default included, storing whatever settings currently
            // holds.
            Hawk.put("SETTINGS", SettingActivity.this.settings);
        }
    }

    private SettingsLayoutBinding binding;
    private Settings settings;

    private final void setupViews() {
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        binding.titleTextView.setText(getText(R.string.drawer_item_settings));
        binding.toolbar.setNavigationIcon(R.drawable.ic_close);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingActivity.this.finish();
            }
        });
        // A new Settings is used when none has been saved yet, so the switches start from its
        // defaults.
        settings = Hawk.get("SETTINGS", new Settings());
        binding.setSettings(settings);
        binding.setHandler(new SwitchChangeListener());
    }

    @Override
    protected ViewGroup getAdContainer() {
        return binding.adLayout;
    }

    @Override
    protected String getAdUnitId() {
        return getString(R.string.admob_uid_setting);
    }

    @Override
    protected RelativeLayoutThatDetectsSoftKeyboard getKeyboardLayout() {
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // binding must be set before setupViews, which reads its toolbar and views; getAdContainer
        // also depends on it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        setupViews();
    }
}
