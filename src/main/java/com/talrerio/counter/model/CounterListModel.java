/*
 * Holds the list of counters, loading it lazily from Hawk storage under the COUNTER_LIST key,
 * seeding defaults when storage is empty, and writing the whole list back after each update.
 */
package com.talrerio.counter.model;

import com.orhanobut.hawk.Hawk;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CounterListModel {

	public final List<CounterModel> getCounters() {
		// A non-empty cached list is returned without touching storage; an empty one is reloaded
		// on every call.
		if (!this.counters.isEmpty()) return this.counters;
		this.counters = Hawk.<List<CounterModel>>get("COUNTER_LIST", new ArrayList<>());
		Intrinsics.checkNotNullExpressionValue(this.counters, "Hawk.get(HAWK_KEY_COUNTER_LIST, mutableListOf())");
		if (!this.counters.isEmpty()) return this.counters;
		int i = 0;

		// Seed five default counters, alternating single-member ones
		while (true) {
			// Mask 47 defaults title, unit, step, members and grid but keeps single, so i = 0, 2
			// and 4 give three single counters, each holding one default member.
			this.counters.add(new CounterModel(null, null, null, null, i % 2 == 0, false, 47, null));
			if (i != 4) {
				i++;
			} else {
				Hawk.put("COUNTER_LIST", this.counters);
				return this.counters;
			}
		}
	}

	public final void updateCounter(int position, @NotNull CounterModel counter) {
		Intrinsics.checkNotNullParameter(counter, "counter");
		// List.set throws IndexOutOfBoundsException for a position outside 0..size-1, before
		// anything is persisted.
		getCounters().set(position, counter);
		Hawk.put("COUNTER_LIST", getCounters());
	}

	@NotNull
	private List<CounterModel> counters = new ArrayList<>();

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	static {
		new Companion(null);
	}
}
