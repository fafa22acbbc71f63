/*
 * Fragment base that keeps its host as both an Activity and a FragmentActivity, both captured in
 * onAttach, and calls an overridable releaseViews hook once its view is destroyed. Both getters
 * fail until onAttach has run.
 */
package com.talrerio.counter.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public class BaseFragment extends Fragment {

	@SuppressWarnings("NotNullFieldNotInitialized")
	public Activity activity;

	@SuppressWarnings("NotNullFieldNotInitialized")
	public FragmentActivity fragmentActivity;

	public final FragmentActivity getFragmentActivity() {
		FragmentActivity fragmentActivity = this.fragmentActivity;
		if (fragmentActivity == null) {
			// Reached only before onAttach; throws UninitializedPropertyAccessException naming the
			// property, so the following throw is never executed.
			Intrinsics.throwUninitializedPropertyAccessException("fragmentActivity");
			throw null;
		}
		return fragmentActivity;
	}

	public final Activity getHostActivity() {
		Activity activity = this.activity;
		if (activity == null) {
			Intrinsics.throwUninitializedPropertyAccessException("activity");
			throw null;
		}
		return activity;
	}

	@Override
	public void onAttach(@NotNull Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		super.onAttach(context);
		// Both casts assume the host is a FragmentActivity; any other Context throws
		// ClassCastException here.
		this.activity = (Activity) context;
		this.fragmentActivity = (FragmentActivity) context;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Subclasses override releaseViews to drop their view references; the base version does
		// nothing.
		releaseViews();
	}

	public void releaseViews() {
	}
}
