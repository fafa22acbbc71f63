package com.talrerio.counter.objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * App settings, stored whole by Hawk under "SETTINGS".
 */
public final class Settings {

	private boolean vibration;

	private boolean darkMode;

	private boolean alwaysLight;

	public final boolean isVibration() {
		return this.vibration;
	}

	public final void setVibration(boolean vibration) {
		this.vibration = vibration;
	}

	public final boolean isDarkMode() {
		return this.darkMode;
	}

	public final void setDarkMode(boolean darkMode) {
		this.darkMode = darkMode;
	}

	public final boolean isAlwaysLight() {
		return this.alwaysLight;
	}

	public final void setAlwaysLight(boolean alwaysLight) {
		this.alwaysLight = alwaysLight;
	}

	public Settings(boolean vibration, boolean darkMode, boolean alwaysLight) {
		this.vibration = vibration;
		this.darkMode = darkMode;
		this.alwaysLight = alwaysLight;
	}

	// Each set bit in mask replaces the matching argument with its default value, false
	public Settings(boolean vibration, boolean darkMode, boolean alwaysLight, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) == 0 && vibration, (mask & 2) == 0 && darkMode, (mask & 4) == 0 && alwaysLight);
	}

	/**
	 * Mask 7 sets all three bits: every setting is off.
	 */
	public Settings() {
		this(false, false, false, 7, null);
	}
}
