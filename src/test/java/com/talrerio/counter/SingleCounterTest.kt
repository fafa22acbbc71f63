/*
 * Checks the single counter on tab 0. Plus and minus change the count by the default step of 1 and
 * save it. Each change vibrates for 100 ms only when the vibration setting is on. Tapping the
 * count opens a number entry: it replaces the count, keeps the count on text that is no number,
 * sets 0 on empty text and refuses more than ten characters.
 */
package com.talrerio.counter

import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Context
import android.os.Vibrator
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.orhanobut.hawk.Hawk
import com.talrerio.counter.objects.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SingleCounterTest : AppTest() {
    /**
     * This is Robolectric's shadow of the system vibrator. Its milliseconds report the last
     * vibration asked for, or 0 if none was asked for.
     */
    private fun vibrator() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

    @Test
    fun plusAndMinusChangeTheCountByTheDefaultStepAndSaveIt() {
        val counter = launchApp().get().showTab(0)
        val plus = counter.requireView().findViewById<android.view.View>(R.id.plus_button)
        plus.tap()
        plus.tap()
        assertEquals(2.0, storedCounters()[0].memberList[0].count, 0.0)
        counter.requireView().findViewById<android.view.View>(R.id.minus_button).tap()

        val count = counter.requireView().findViewById<TextView>(R.id.single_count_text).text
        assertEquals("1", count.toString())
        // The count text carries exactly one underline span.
        assertEquals(1, (count as Spanned).getSpans(0, count.length, UnderlineSpan::class.java).size)
        assertEquals(1.0, storedCounters()[0].memberList[0].count, 0.0)
        // Vibration is off by default, so no vibration was asked for.
        assertEquals(0L, vibrator().milliseconds)
    }

    @Test
    fun eachChangeVibratesWhenVibrationIsOn() {
        // Only the first setting is on, and that is enough for the counter to vibrate.
        Hawk.put("SETTINGS", Settings(true, false, false))
        val counter = launchApp().get().showTab(0)
        counter.requireView().findViewById<android.view.View>(R.id.minus_button).tap()

        // One minus from 0 gives -1 and one vibration of 100 ms.
        assertEquals(100L, vibrator().milliseconds)
        assertEquals("-1", counter.text(R.id.single_count_text))
    }

    @Test
    fun tappingTheCountEntersANumberAndEmptyMeansZero() {
        val counter = launchApp().get().showTab(0)
        counter.requireView().findViewById<android.view.View>(R.id.single_count_text).tap()
        dialog().type(R.id.input_edit_text, "-12.5")
        dialog().press(BUTTON_POSITIVE)
        assertEquals("-12.5", counter.text(R.id.single_count_text))
        assertEquals(-12.5, storedCounters()[0].memberList[0].count, 0.0)

        // Text that is no number keeps the count.
        counter.requireView().findViewById<android.view.View>(R.id.single_count_text).tap()
        // "-" alone does not parse as a number, so the count stays -12.5.
        dialog().type(R.id.input_edit_text, "-")
        dialog().press(BUTTON_POSITIVE)
        assertEquals("-12.5", counter.text(R.id.single_count_text))

        counter.requireView().findViewById<android.view.View>(R.id.single_count_text).tap()
        dialog().type(R.id.input_edit_text, "")
        dialog().press(BUTTON_POSITIVE)
        assertEquals("0", counter.text(R.id.single_count_text))
    }

    @Test
    fun aCountLongerThanTenCharactersShowsTheErrorAndDisablesOk() {
        val counter = launchApp().get().showTab(0)
        counter.requireView().findViewById<android.view.View>(R.id.single_count_text).tap()
        val layout = dialog().findViewById<TextInputLayout>(R.id.input_layout)!!

        // Eleven characters are one over the cap. Ten pass, clear the error and enable OK again.
        dialog().type(R.id.input_edit_text, "12345678901")
        assertEquals("Up to 10 digits", layout.error.toString())
        assertFalse(dialog().getButton(BUTTON_POSITIVE).isEnabled)

        dialog().type(R.id.input_edit_text, "1234567890")
        assertEquals(null, layout.error)
        assertTrue(dialog().getButton(BUTTON_POSITIVE).isEnabled)
    }
}
