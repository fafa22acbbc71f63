/*
 * Shows a plain alert built entirely from its arguments and reports the chosen button through the
 * base class. The factory only stores the given bundle as arguments, and TITLE, MESSAGE and the
 * button-text keys decide what appears.
 */
package com.talrerio.counter.dialog;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

public class SimpleDialogFragment extends MessageDialogFragment {
    public static final SimpleDialogFactory factory = new SimpleDialogFactory();
    private HashMap cachedViews;

    @Override
    public void clearCachedViews() {
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    @Override
    public AlertDialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the base builder, so showAsSuspendable resumes with a DialogButton.
        return buildDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    public static final class SimpleDialogFactory {

        private SimpleDialogFactory() {
        }

        public final SimpleDialogFragment newInstance(Bundle bundle) {
            SimpleDialogFragment fragment = new SimpleDialogFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
