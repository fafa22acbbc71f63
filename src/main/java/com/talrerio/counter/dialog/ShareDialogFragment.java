/*
 * Shows an editable copy of some text and lets a coroutine caller suspend until the user shares or
 * gives up. onAttach reads the text from the arguments, and onCreateDialog places it in a single
 * input field. The share button sends the field's current text through the private result subject.
 * showAsSuspendable resumes the caller with that string, or with null when the negative button or
 * a cancel completes the subject.
 */
package com.talrerio.counter.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.talrerio.counter.R;
import com.talrerio.counter.databinding.TextInputEditBinding;

import java.util.HashMap;

/**
 * Lets the user edit text before sharing. The share button emits a result, the edited text; the
 * negative button or a cancel completes with no result.
 */
public final class ShareDialogFragment extends MessageDialogFragment {
    public static final ShareDialogFactory factory = new ShareDialogFactory();
    final private io.reactivex.subjects.PublishSubject<String> resultSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Starts empty and stays empty when the arguments lack TEXT_KEY.
     */
    private String text = "";
    private TextInputEditBinding binding;
    private HashMap cachedViews;

    @Override
    public Object showAsSuspendable(FragmentManager manager, String tag, kotlin.coroutines.Continuation continuation) {
        kotlin.coroutines.SafeContinuation safeContinuation = new kotlin.coroutines.SafeContinuation<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation));
        show(manager, tag);
        // Completion resumes with null; an emitted string resumes with that string.
        resultSubject.doOnComplete(() -> safeContinuation.resumeWith(null)).subscribe(new StringResumeConsumer<>(safeContinuation));
        // Yields COROUTINE_SUSPENDED until a button or a cancel resumes the continuation.
        Object result = safeContinuation.getOrThrow();
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    @Override
    public void clearCachedViews() {
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    public static final class ShareDialogFactory {
        private static final String TEXT_KEY = "TEXT_KEY";

        private ShareDialogFactory() {
        }

        public final ShareDialogFragment newInstance(Bundle bundle) {
            ShareDialogFragment fragment = new ShareDialogFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach must run first so getBundle has a bundle; the empty default keeps text
        // non-null.
        text = getBundle().getString(ShareDialogFactory.TEXT_KEY, "");
    }

    @Override
    public AlertDialog onCreateDialog(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getHostActivity().getLayoutInflater(), R.layout.fragment_share_dialog, null, false);

        AppCompatEditText editText = binding.inputEditText;
        // Filled from the arguments each time the dialog is created.
        editText.setText(text);

        AlertDialog alertDialog = new AlertDialog.Builder(getHostActivity())
                .setView(binding.getRoot())
                .setPositiveButton(R.string.menu_share, (dialog, which) -> resultSubject.onNext(String.valueOf(binding.inputEditText.getText())))
                .setNegativeButton(getHostActivity().getString(R.string.negative_text), (dialog, which) -> resultSubject.onComplete())
                .create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            // Keeps the keyboard closed until the user taps the field.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        return alertDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Resumes the caller with null, matching the negative button.
        resultSubject.onComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }
}
