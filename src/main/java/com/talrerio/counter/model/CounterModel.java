/*
 * Parcelable value type for one counter: optional title, unit and step, a list of MemberModel
 * entries, and single and grid flags. The main constructor makes sure a single counter has at
 * least one member, and the mask constructor, the no-argument constructor and the parcel Creator
 * all go through it. writeToParcel and Creator.createFromParcel must keep the same field order for
 * a round trip to work. equals and hashCode cover all six fields, comparing members element by
 * element.
 */
package com.talrerio.counter.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CounterModel implements Parcelable {

	@Nullable
	private String title;

	@Nullable
	private String unit;

	@Nullable
	private Double step;

	@NotNull
	private List<MemberModel> memberList;

	private boolean single;

	private boolean grid;

	@Nullable
	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(@Nullable String title) {
		this.title = title;
	}

	@Nullable
	public final String getUnit() {
		return this.unit;
	}

	public final void setUnit(@Nullable String unit) {
		this.unit = unit;
	}

	@Nullable
	public final Double getStep() {
		return this.step;
	}

	public final void setStep(@Nullable Double step) {
		this.step = step;
	}

	@NotNull
	public final List<MemberModel> getMemberList() {
		// Returns the live list, so callers that modify it change this counter directly.
		return this.memberList;
	}

	public final boolean getSingle() {
		return this.single;
	}

	public final void setSingle(boolean single) {
		this.single = single;
	}

	public final boolean getGrid() {
		return this.grid;
	}

	public final void setGrid(boolean grid) {
		this.grid = grid;
	}

	public CounterModel(@Nullable String title, @Nullable String unit, @Nullable Double step, @NotNull List<MemberModel> memberList, boolean single, boolean grid) {
		Intrinsics.checkNotNullParameter(memberList, "memberList");
		this.title = title;
		this.unit = unit;
		this.step = step;
		this.memberList = memberList;
		this.single = single;
		this.grid = grid;
		// The passed list is modified in place, so the caller's list gains the default member too.
		if (this.single && this.memberList.isEmpty()) {
			this.memberList.add(new MemberModel());
		}
	}

	// Each set bit in mask replaces the matching argument with its default value
	public CounterModel(String title, String unit, Double step, List memberList, boolean single, boolean grid, int mask, DefaultConstructorMarker marker) {
		// Bits follow argument order: 1 title, 2 unit, 4 step, 8 memberList (a new empty
		// ArrayList), 0x10 single, 0x20 grid; mask 63 therefore defaults all six.
		this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : unit, (mask & 4) != 0 ? null : step,
				(mask & 8) != 0 ? new ArrayList() : memberList, (mask & 0x10) != 0 ? false : single, (mask & 0x20) != 0 ? false : grid);
	}

	public CounterModel() {
        this(null, null, null, null, false, false, 63, null);
    }

	public int describeContents() {
		// Zero means the parcel carries no file descriptors.
		return 0;
	}

	public void writeToParcel(@NotNull Parcel parcel, int i) {
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		parcel.writeString(this.title);
		parcel.writeString(this.unit);
		Double step = this.step;
		// A presence flag comes before the double so that a null step survives the round trip; the
		// reader checks the flag before reading a value.
		if (step != null) {
			parcel.writeInt(1);
			parcel.writeDouble(step.doubleValue());
		} else {
			parcel.writeInt(0);
		}
		List<MemberModel> list = this.memberList;
		// The size goes first so the reader knows how many members follow.
		parcel.writeInt(list.size());
		for (MemberModel member : list) {
			member.writeToParcel(parcel, 0);
		}
		parcel.writeInt(this.single ? 1 : 0);
		parcel.writeInt(this.grid ? 1 : 0);
	}

	@NotNull
	public String toString() {
		return "CounterModel(title=" + this.title + ", unit=" + this.unit + ", step=" + this.step + ", memberList=" + this.memberList + ", single=" + this.single + ", grid=" + this.grid + ")";
	}

	public int hashCode() {
		String title = this.title;
		// For a default counter: title, unit and step give 0, an empty list hashes to 1 giving 31,
		// false single gives 961, and false grid leaves 961.
		int titleHash = (title != null ? title.hashCode() : 0) * 31;
		String unit = this.unit;
		int unitHash = (titleHash + (unit != null ? unit.hashCode() : 0)) * 31;
		Double step = this.step;
		int stepHash = (unitHash + (step != null ? step.hashCode() : 0)) * 31;
		List<MemberModel> list = this.memberList;
		int listHash = (stepHash + (list != null ? list.hashCode() : 0)) * 31;
		boolean single = this.single;
		int singleHash = (listHash + (single ? 1 : 0)) * 31;
		boolean grid = this.grid;
		return singleHash + (grid ? 1 : 0);
	}

	public boolean equals(@Nullable Object obj) {
		if (this != obj) {
			if (obj instanceof CounterModel) {
				CounterModel counterModel = (CounterModel) obj;
				// List equality compares members pairwise with MemberModel.equals, so separately
				// built but equal member lists match.
				if (Intrinsics.areEqual(this.title, counterModel.title) && Intrinsics.areEqual(this.unit, counterModel.unit) && Intrinsics.areEqual(this.step, counterModel.step) && Intrinsics.areEqual(this.memberList, counterModel.memberList)) {
					if (this.single == counterModel.single) {
						if (this.grid == counterModel.grid) {
							return true;
						}
					}
				}
			}
			return false;
		}
		return true;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	@NotNull
	public static final Parcelable.Creator CREATOR;

	public static final class Creator implements android.os.Parcelable.Creator {
		@NotNull
		public final Object createFromParcel(@NotNull Parcel in) {
			Intrinsics.checkNotNullParameter(in, "in");
			String title = in.readString();
			String unit = in.readString();
			Double step = null;
            // A zero flag means step was null when written.
            if (in.readInt() != 0) {
                step = Double.valueOf(in.readDouble());
            }

			int memberCount = in.readInt();
			ArrayList<MemberModel> members = new ArrayList<>(memberCount);
			// Reads exactly the count written earlier; a single counter parcelled with no members
			// comes back with one default member, added by the constructor.
			while (memberCount != 0) {
				members.add((MemberModel) MemberModel.CREATOR.createFromParcel(in));
				memberCount--;
			}
			boolean single = in.readInt() != 0;
			boolean grid = in.readInt() != 0;
			return new CounterModel(title, unit, step, members, single, grid);
		}

		@NotNull
		public final Object[] newArray(int i) {
			return new CounterModel[i];
		}
	}

	static {
		new Companion(null);
		// Android finds the Creator through this static CREATOR field when unparcelling.
		CREATOR = new Creator();
	}
}
