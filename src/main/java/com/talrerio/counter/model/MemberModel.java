/*
 * Parcelable value holding one member's optional name and numeric count, with helpers to reset the
 * count and to test for the default state of a null name and zero count. Its parcel form is the
 * name followed by the count, read back in the same order by Creator.
 */
package com.talrerio.counter.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MemberModel implements Parcelable {

	@Nullable
	private String name;

	private double count;

	@Nullable
	public final String getName() {
		return this.name;
	}

	public final void setName(@Nullable String name) {
		this.name = name;
	}

	public final double getCount() {
		return this.count;
	}

	public final void setCount(double count) {
		this.count = count;
	}

	public MemberModel(@Nullable String name, double count) {
		this.name = name;
		this.count = count;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(@NotNull Parcel parcel, int i) {
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		parcel.writeString(this.name);
		parcel.writeDouble(this.count);
	}

	@NotNull
	public String toString() {
		return "MemberModel(name=" + this.name + ", count=" + this.count + ")";
	}

	public final boolean isDefault() {
		// Uses ==, so -0.0 also counts as default while NaN never does.
		return (this.name == null) && (this.count == 0.0d);
	}

	public int hashCode() {
		String name = this.name;
		// Double.hashCode agrees with the Double.compare test in equals, so NaN counts hash and
		// compare consistently, while 0.0 and -0.0 are unequal there.
		return ((name != null ? name.hashCode() : 0) * 31) + Double.hashCode(this.count);
	}

	public final void clearCount() {
		this.count = 0.0d;
	}

	// Each set bit in mask replaces the matching argument with its default value
	public MemberModel(String name, double count, int mask, DefaultConstructorMarker marker) {
		// Bit 1 nulls the name and bit 2 zeroes the count; the no-argument constructor passes 3
		// for both.
		this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? 0.0d : count);
	}

	public boolean equals(@Nullable Object obj) {
		if (this != obj) {
			if (obj instanceof MemberModel) {
				MemberModel memberModel = (MemberModel) obj;
				if (Intrinsics.areEqual(this.name, memberModel.name) && Double.compare(this.count, memberModel.count) == 0) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public MemberModel() {
		this(null, 0.0, 3, null);
	}

	@NotNull
	public static final Parcelable.Creator CREATOR = new Creator();

	public static final class Creator implements android.os.Parcelable.Creator {
		@NotNull
		public final Object createFromParcel(@NotNull Parcel in) {
			Intrinsics.checkNotNullParameter(in, "in");
			// Reads name before count, matching writeToParcel.
			return new MemberModel(in.readString(), in.readDouble());
		}

		@NotNull
		public final Object[] newArray(int i) {
			return new MemberModel[i];
		}
	}
}
