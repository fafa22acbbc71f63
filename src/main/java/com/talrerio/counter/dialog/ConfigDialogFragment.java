/*
 * Shows a form for editing a counter's title, step and unit, and lets a coroutine caller suspend
 * until the user decides. onAttach reads the counter from the arguments, onCreateDialog inflates
 * the form and fills it through populateViews, and the positive button turns the fields back into
 * a new model via collectModelFromInputs. That model goes through the private result subject to
 * showAsSuspendable, which resumes the caller with it. The negative button and a cancel complete
 * the subject instead, which resumes the caller with null.
 */
package com.talrerio.counter.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.talrerio.counter.R;
import com.talrerio.counter.databinding.EditFormBinding;
import com.talrerio.counter.model.CounterModel;
import com.talrerio.counter.util.NumberFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Edits a CounterModel passed under "COUNTER_KEY". The positive button emits a result, a new model
 * built from the form; the negative button or a cancel completes with no result.
 */
public final class ConfigDialogFragment extends MessageDialogFragment {
    /**
     * Shared factory whose newInstance stores the given bundle as the fragment arguments, which
     * should hold the counter under COUNTER_KEY.
     */
    public static final ConfigDialogFactory factory = new ConfigDialogFactory();
    /**
     * Counter read in onAttach; null when the arguments carry none, which makes onCreateDialog
     * show the error dialog.
     */
    private CounterModel counterModel;
    /**
     * Set only in the form branch of onCreateDialog; populateViews and the input reader both read
     * through it.
     */
    private EditFormBinding binding;
    private HashMap cachedViews;

    /**
     * Carries the edited model, or completes empty when the dialog is closed without it.
     */
    final private io.reactivex.subjects.PublishSubject<CounterModel> resultSubject = io.reactivex.subjects.PublishSubject.create();

    @Override
    public Object showAsSuspendable(FragmentManager manager, String tag, kotlin.coroutines.Continuation continuation) {
        // Wraps the caller's continuation so it can be resumed once, whether that happens before
        // or after getOrThrow runs.
        kotlin.coroutines.SafeContinuation safeContinuation = new kotlin.coroutines.SafeContinuation<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation));
        show(manager, tag);
        // Completion resumes with null, meaning no result; an emitted model resumes with that
        // model. PublishSubject hands on only items emitted after this subscription.
        resultSubject.doOnComplete(() -> safeContinuation.resumeWith(null)).subscribe(new CounterResumeConsumer<>(safeContinuation));
        // Returns COROUTINE_SUSPENDED while no button has been pressed, which tells the caller to
        // suspend; otherwise it returns the value already delivered.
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

    public static final class ConfigDialogFactory {
        private static final String COUNTER_KEY = "COUNTER_KEY";

        private ConfigDialogFactory() {
        }

        public final ConfigDialogFragment newInstance(Bundle bundle) {
            ConfigDialogFragment fragment = new ConfigDialogFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    private final CounterModel collectModelFromInputs() {
        // Builds a fresh model rather than changing the counter, so the caller gets only what the
        // form holds; each empty field becomes null.
        CounterModel model = new CounterModel();
        AppCompatEditText titleInput = binding.titleEditText;
        if (String.valueOf(titleInput.getText()).length() == 0) {
            model.setTitle(null);
        } else {
            model.setTitle(String.valueOf(titleInput.getText()));
        }
        AppCompatEditText stepInput = binding.stepEditText;
        if (String.valueOf(stepInput.getText()).length() == 0) {
            model.setStep(null);
        } else {
            // Accepts "1e3" as 1000.0. Text that is no number, like "1.2.3", keeps the counter's
            // step.
            try {
                model.setStep(Double.parseDouble(String.valueOf(stepInput.getText())));
            } catch (NumberFormatException e) {
                model.setStep(counterModel.getStep());
            }
        }
        AutoCompleteTextView unitInput = binding.unitEditText;
        if (unitInput.getText().toString().length() == 0) {
            model.setUnit(null);
        } else {
            model.setUnit(unitInput.getText().toString());
        }
        return model;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach must run first: it fills the bundle that getBundle reads, and getBundle
        // throws while that bundle is unset.
        this.counterModel = getBundle().getParcelable(ConfigDialogFactory.COUNTER_KEY);
    }

    @Override
    public AlertDialog onCreateDialog(Bundle savedInstanceState) {
        if (counterModel != null) {
            this.binding = DataBindingUtil.inflate(getHostActivity().getLayoutInflater(), R.layout.fragment_config_dialog, null, false);

            // Must follow inflation, since populateViews writes into the binding's fields.
            populateViews();

            AlertDialog alertDialog = new AlertDialog.Builder(getHostActivity())
                    .setView(binding.getRoot())
                    .setPositiveButton(R.string.positive_text, (dialog, which) -> resultSubject.onNext(collectModelFromInputs()))
                    .setNegativeButton(getHostActivity().getString(R.string.negative_text), (dialog, which) -> resultSubject.onComplete())
                    .create();
            Window window = alertDialog.getWindow();
            if (window != null) {
                // Keeps the soft keyboard hidden when the dialog opens, even though the form has
                // text fields.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
            // Each field shows its default as a hint only while focused, and drops the hint when
            // focus leaves.
            binding.titleEditText.setOnFocusChangeListener((v, hasFocus) -> {
                binding.titleEditText.setHint(hasFocus ? getString(R.string.defaults_tab_name) : null);

            });
            binding.stepEditText.setOnFocusChangeListener((v, hasFocus) -> {
                binding.stepEditText.setHint(hasFocus ? getString(R.string.defaults_step) : null);
            });
            binding.unitEditText.setOnFocusChangeListener((v, hasFocus) -> {
                binding.unitEditText.setHint(hasFocus ? getString(R.string.defaults_unit) : null);
            });
            return alertDialog;
        }
        // Reached when onAttach found no counter; shows the error title and message with a single
        // close button.
        return createAlertDialog(getString(R.string.error_title), getString(R.string.error_message));
    }

    private final void populateViews() {
        CounterModel counterModel = this.counterModel;
        // A title equal to the default tab name is left out, so the field stays empty and its
        // focus hint shows the default instead.
        if (!Intrinsics.areEqual(counterModel != null ? counterModel.getTitle() : null, getHostActivity().getString(R.string.defaults_tab_name))) {
            EditText titleField = binding.titleEditText;
            CounterModel counterModel2 = this.counterModel;
            titleField.setText(counterModel2 != null ? counterModel2.getTitle() : null);

            CounterModel counterModel3 = this.counterModel;
            String title;
            // Puts the cursor after the last character, or at 0 when there is no title.
            titleField.setSelection(counterModel3 != null && (title = counterModel3.getTitle()) != null ? title.length() : 0);
        }
        EditText stepField = binding.stepEditText;
        CounterModel counterModel4 = this.counterModel;
        String unit = null;
        Double step;
        String stepText;
        // A missing step, or one the formatter turns into null, shows the default step text.
        stepField.setText((counterModel4 == null || (step = counterModel4.getStep()) == null || (stepText = NumberFormatter.instance.formatNumber(step)) == null) ? getHostActivity().getString(R.string.defaults_step) : stepText);
        AutoCompleteTextView unitField = binding.unitEditText;
        CounterModel counterModel5 = this.counterModel;
        if (counterModel5 != null) {
            unit = counterModel5.getUnit();
        }
        // A null unit shows the default unit text.
        unitField.setText(unit != null ? unit : getHostActivity().getString(R.string.defaults_unit));

        // Offers the unit names from resources as suggestions; a tap opens the full list without
        // typing.
        String[] stringArray = getHostActivity().getResources().getStringArray(R.array.unit);
        ArrayAdapter arrayAdapter = new ArrayAdapter(getHostActivity(), R.layout.view_auto_complete, stringArray);
        binding.unitEditText.setAdapter(arrayAdapter);
        binding.unitEditText.setOnClickListener(v -> binding.unitEditText.showDropDown());
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Completing makes showAsSuspendable resume the caller with null, the same as the negative
        // button.
        resultSubject.onComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }
}
