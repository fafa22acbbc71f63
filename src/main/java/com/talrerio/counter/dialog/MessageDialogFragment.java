/*
 * A base dialog fragment that builds a plain alert from its arguments and lets a coroutine caller
 * suspend until a button is pressed. onAttach copies the host activity, the arguments and the
 * title, message and button texts. buildDialog turns those into an AlertDialog whose buttons emit
 * a DialogButton on the result subject, and showAsSuspendable resumes the caller with the emitted
 * value. Subclasses reuse the activity, the bundle and createAlertDialog, and override the
 * suspending and view-clearing hooks.
 */
package com.talrerio.counter.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.talrerio.counter.R;

public class MessageDialogFragment extends DialogFragment {
    public Activity activity;
    public Bundle bundle;
    private String title, message, positiveText, negativeText, neutralText;
    private AlertDialog alertDialog;

    /**
     * Carries the chosen DialogButton; it is private, so subclasses keep their own subjects and
     * the base buttons never reach them.
     */
    private final io.reactivex.subjects.PublishSubject<Object> resultSubject = io.reactivex.subjects.PublishSubject.create();

    // Shows the dialog and suspends the caller until a result is emitted
    public Object showAsSuspendable(FragmentManager manager, String tag, kotlin.coroutines.Continuation<Object> continuation) {
        kotlin.coroutines.SafeContinuation safeContinuation = new kotlin.coroutines.SafeContinuation<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation));
        show(manager, tag);
        // Resumes with the emitted DialogButton as the coroutine's result.
        resultSubject.subscribe(new ResumeConsumer<>(safeContinuation));
        Object result = safeContinuation.getOrThrow();
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    public final AlertDialog createAlertDialog(String title, String message){
        // Needs onAttach to have set activity. The close button has no listener, so it just
        // dismisses and emits nothing.
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(getText(R.string.close_text), null)
                .create();
    }

    /**
     * onDestroyView calls this. The base caches no views; subclasses that do clear them here.
     */
    public void clearCachedViews() {
    }

    public final AlertDialog buildDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        // Each part is added only when its argument was given, so a bundle with only TITLE and
        // POSITIVE yields a titled dialog with one button.
        if (title != null) alertDialogBuilder.setTitle(title);
        if (message != null) alertDialogBuilder.setMessage(message);
        if (positiveText != null) alertDialogBuilder.setPositiveButton(positiveText,
                (dialog, which) -> resultSubject.onNext(DialogButton.POSITIVE));
        if (negativeText != null) alertDialogBuilder.setNegativeButton(negativeText,
                (dialog, which) -> resultSubject.onNext(DialogButton.NEGATIVE));
        if (neutralText != null) alertDialogBuilder.setNeutralButton(neutralText,
                (dialog, which) -> resultSubject.onNext(DialogButton.NEUTRAL));

        alertDialog = alertDialogBuilder.create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        return alertDialog;
    }

    public final Bundle getBundle() {
        Bundle bundle = this.bundle;
        if (bundle == null) {
            // Throwing null raises a NullPointerException, which happens when this is called
            // before onAttach.
            throw null;
        }
        return bundle;
    }

    public final Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the context is an Activity; otherwise the cast throws ClassCastException.
        activity = (Activity) context;
        bundle = getArguments();
        // Missing arguments become an empty Bundle, so every text below reads as null and
        // getBundle no longer throws.
        if (bundle == null) {
                bundle = new Bundle();
        }
        title = getBundle().getString("TITLE");
        message = getBundle().getString("MESSAGE");
        positiveText = getBundle().getString("POSITIVE");
        negativeText = getBundle().getString("NEGATIVE");
        neutralText = getBundle().getString("NEUTRAL");
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A back press or outside tap reports CANCEL through the same subject as the buttons.
        resultSubject.onNext(DialogButton.CANCEL);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }
}
