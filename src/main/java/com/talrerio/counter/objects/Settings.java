/*
 * Holds three independent boolean preferences with plain getters and setters. Nothing links one
 * flag to another, so darkMode and alwaysLight can both be true at the same time.
 */
package com.talrerio.counter.objects;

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

	/**
	 * Arguments are taken in field order: vibration, darkMode, alwaysLight.
	 */
	public Settings(boolean vibration, boolean darkMode, boolean alwaysLight) {
		this.vibration = vibration;
		this.darkMode = darkMode;
		this.alwaysLight = alwaysLight;
	}

	/**
	 * Every setting is off.
	 */
	public Settings() {
		this(false, false, false);
	}
}
