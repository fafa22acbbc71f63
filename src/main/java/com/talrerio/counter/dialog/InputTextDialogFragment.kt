/*
 * Shows an alert dialog with one text or number field and hands the entered text back to a
 * suspended caller. A caller builds it with newInstance from a Bundle, whose text, default, title
 * and type entries onAttach reads before onCreateDialog configures the field. The positive button
 * publishes the field text through resultSubject, while the negative button and a cancel complete
 * the subject empty, which showAsSuspendable turns into a null result. While the user types, input
 * longer than the counter limit shows an error and disables the positive button.
 */
package com.talrerio.counter.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.talrerio.counter.R
import com.talrerio.counter.databinding.InputFieldBinding
import io.reactivex.subjects.MaybeSubject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class InputTextDialogFragment : MessageDialogFragment() {

    /**
     * Carries the single outcome, either onSuccess with the text or onComplete with none; a
     * MaybeSubject accepts only its first terminal event, so a cancel after a button press does
     * not resume the caller twice.
     */
    private val resultSubject = MaybeSubject.create<String>()

    private var initialText = ""
    private var defaultText = ""
    private var title = ""
    private var inputType = Type.STRING

    private lateinit var binding: InputFieldBinding

    /**
     * Suspends until the positive button publishes the field text through resultSubject, or until
     * the negative button or a cancel completes it with no text (null).
     */
    override suspend fun showAsSuspendable(manager: FragmentManager, tag: String): String? {
        return suspendCoroutine { continuation ->
            show(manager, tag)
            // doOnComplete resumes with null for the empty outcome, and the subscribe lambda
            // receives only the success value, so each outcome resumes the continuation exactly
            // once.
            resultSubject.doOnComplete { continuation.resume(null) }.subscribe { result ->
                continuation.resume(result)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initialText = bundle.getString("TEXT_KEY", "")
        defaultText = bundle.getString("DEFAULTS_KEY", "")
        title = bundle.getString("TITLE_KEY", "")
        // The value is cast without a null check, so the bundle must contain a Type under this
        // key.
        inputType = bundle.getSerializable("TYPE_KEY") as Type
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val layoutInflater = requireActivity().layoutInflater
        binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.fragment_input_text_dialog, null, false)

        // STRING allows 15 characters and NUMBER allows 10, and NUMBER accepts signed decimals;
        // the counter shows the current length against that limit.
        when (inputType) {
            Type.STRING -> {
                binding.inputEditText.inputType = InputType.TYPE_CLASS_TEXT
                binding.inputLayout.isCounterEnabled = true
                binding.inputLayout.counterMaxLength = 15
            }
            Type.NUMBER -> {
                binding.inputEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                binding.inputLayout.isCounterEnabled = true
                binding.inputLayout.counterMaxLength = 10
            }
        }

        val dialog = AlertDialog.Builder(requireActivity())
                .setView(binding.root)
                .setPositiveButton(R.string.positive_text) { _, _ -> resultSubject.onSuccess(binding.inputEditText.text.toString()) }
                .setNegativeButton(requireActivity().getString(R.string.negative_text)) { _, _ -> resultSubject.onComplete() }
                .create()

        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // The dialog is shown here because getButton below returns the positive button only after
        // show has created it.
        dialog.show()

        val positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // The watcher is registered before setText below, so an initial text that is already too
        // long is flagged at once.
        binding.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Example: with STRING the limit is 15, so a 16-character entry sets the error and
                // disables the positive button, and deleting one character clears both.
                if (text!!.length > binding.inputLayout.counterMaxLength) {
                    binding.inputLayout.error = buildCounterError()
                    positive?.isEnabled = false
                } else {
                    binding.inputLayout.error = null
                    positive?.isEnabled = true
                }
            }
        })

        // When the stored text equals the default, the field starts empty and the default appears
        // only as the focus hint; otherwise the text is inserted with the cursor placed at its
        // end.
        if (initialText != defaultText) {
            binding.inputEditText.setText(initialText)
            val length = binding.inputEditText.text?.length ?: 0
            binding.inputEditText.setSelection(length)
        }

        binding.inputLayout.hint = title
        // The layout hint carries the title, while the field's own hint shows the default only
        // while the field has focus.
        binding.inputEditText.setOnFocusChangeListener { _, hasFocus -> binding.inputEditText.hint = if (hasFocus) defaultText else null }
        binding.inputEditText.requestFocus()

        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel completes the subject empty, so the suspended caller receives null, the same
        // result the negative button gives.
        resultSubject.onComplete()
    }

    private fun buildCounterError(): String {
        val maxLength = binding.inputLayout.counterMaxLength
        // The unit word follows the input type, so the message combines the limit with that unit,
        // for example 15 with the string unit.
        val unit = getString(if (inputType === Type.STRING) R.string.string_unit else R.string.numric_unit)
        return getString(R.string.validate_count_error_message, maxLength, unit)
    }

    companion object {

        fun newInstance(bundle: Bundle): InputTextDialogFragment {
            val dialog = InputTextDialogFragment()
            // Storing the bundle as the fragment arguments keeps it with the fragment across
            // recreation.
            dialog.arguments = bundle
            return dialog
        }

        enum class Type {
            STRING,
            NUMBER
        }
    }
}
