/*
 * Starts Hawk storage and applies the saved dark mode choice as the default night mode; also holds
 * a recreate flag that is set through the application.
 */
package com.talrerio.counter;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.talrerio.counter.objects.Settings;
import com.orhanobut.hawk.Hawk;

public final class CounterApplication extends Application {

    private boolean needsRecreate;

    public final void setNeedsRecreate(boolean recreate) {
        this.needsRecreate = recreate;
    }

    public final boolean getNeedsRecreate() {
        return needsRecreate;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Hawk must be built before the read below; with nothing stored under "SETTINGS", a new
        // Settings decides the mode.
        Hawk.init(this).build();
        int nightMode = Hawk.get("SETTINGS", new Settings()).
                isDarkMode() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }
}
