/*
 * Drives a counter tab's toolbar menu actions through their dialogs and checks both the screen and
 * the stored counters afterwards. It covers the config dialog for title, step and unit, reset and
 * reset all with their confirm step and their toast on an empty counter, and sharing the counter
 * as editable text. One test shows three dialog fragments through showAsSuspendable and checks
 * that closing one without OK resumes the waiting coroutine with null.
 */
package com.talrerio.counter

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.talrerio.counter.dialog.ConfigDialogFragment
import com.talrerio.counter.dialog.InputTextDialogFragment
import com.talrerio.counter.dialog.ShareDialogFragment
import com.talrerio.counter.dialog.showAsSuspendable
import com.talrerio.counter.model.CounterModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class CounterMenuTest : AppTest() {
    @Test
    fun theConfigDialogSetsTitleStepAndUnit() {
        val activity = launchApp().get()
        // Tab 2 is a single counter, so its count and unit show in the single layout.
        val counter = activity.showTab(2)
        activity.menu(R.id.settings)
        val unit = dialog().findViewById<MaterialAutoCompleteTextView>(R.id.unit_edit_text)!!
        assertEquals("kg", unit.adapter.getItem(4))
        dialog().type(R.id.title_edit_text, "Laps")
        dialog().type(R.id.step_edit_text, "2.5")
        unit.setText("km")
        dialog().press(BUTTON_POSITIVE)

        assertEquals("Laps", (activity.findViewById<SmartTabLayout>(R.id.view_pager_tab).getTabAt(2) as TextView).text)
        assertEquals("km", counter.text(R.id.single_unit_text))
        counter.requireView().findViewById<View>(R.id.plus_button).tap()
        // The count starts at 0, and one plus adds the new step of 2.5.
        assertEquals("2.5", counter.text(R.id.single_count_text))
        val stored = storedCounters()[2]
        assertEquals(listOf("Laps", "km", 2.5), listOf(stored.title, stored.unit, stored.step))

        // A step that is no number keeps the step the counter had.
        activity.menu(R.id.settings)
        // "1.2.3" does not parse as a number, so the stored step stays 2.5. The delta of 0.0
        // demands an exact match.
        dialog().type(R.id.step_edit_text, "1.2.3")
        dialog().press(BUTTON_POSITIVE)
        assertEquals(2.5, storedCounters()[2].step!!, 0.0)
    }

    @Test
    fun resetSetsEveryCountToZeroAfterConfirmingAndToastsWhenEmpty() {
        val activity = launchApp().get()
        val single = activity.showTab(0)
        single.requireView().findViewById<View>(R.id.plus_button).tap()
        activity.menu(R.id.reset)
        dialog().press(BUTTON_POSITIVE)
        assertEquals("0", single.text(R.id.single_count_text))
        assertEquals(0.0, storedCounters()[0].memberList[0].count, 0.0)

        val multi = activity.showTab(1)
        // Tab 1 starts with no members, so reset all only toasts and opens no dialog to press.
        activity.menu(R.id.all_reset)
        assertEquals("This counter has no members.", ShadowToast.getTextOfLatestToast())
        activity.menu(R.id.add_member)
        multi.row(0).findViewById<View>(R.id.increase_button).tap()
        activity.menu(R.id.all_reset)
        dialog().press(BUTTON_POSITIVE)
        assertEquals(0.0, storedCounters()[1].memberList[0].count, 0.0)
    }

    /** Shows a dialog as its callers do, closes it with the given action and returns what the wait ended with. */
    private fun closedWith(close: (AlertDialog) -> Unit, show: suspend () -> Any?): Any? {
        // This sentinel differs from null, so a wait that never resumes fails assertNull instead
        // of passing it.
        var result: Any? = "still waiting"
        // Runs on the main dispatcher, so idle() lets the coroutine get as far as showing the
        // dialog and suspending.
        GlobalScope.launch(Dispatchers.Main) { result = show() }
        idle()
        close(dialog())
        return result
    }

    @Test
    fun closingADialogWithoutItsOkButtonEndsTheWaitWithNoResult() {
        val manager = launchApp().get().supportFragmentManager
        // The config dialog reads its counter from "COUNTER_KEY", and the text input dialog reads
        // its type from "TYPE_KEY".
        val config = Bundle().apply { putParcelable("COUNTER_KEY", CounterModel()) }
        val number = Bundle().apply { putSerializable("TYPE_KEY", InputTextDialogFragment.Companion.Type.NUMBER) }
        // There are two ways to close without OK: the Cancel button, and cancel(). The cancel()
        // variant idles afterwards, so the dismissal reaches the waiting coroutine before the
        // result is read.
        for (close in listOf<(AlertDialog) -> Unit>({ it.press(BUTTON_NEGATIVE) }, { it.cancel(); idle() })) {
            assertNull(closedWith(close) { ConfigDialogFragment.factory.newInstance(config).showAsSuspendable(manager) })
            assertNull(closedWith(close) { ShareDialogFragment.factory.newInstance(Bundle()).showAsSuspendable(manager) })
            assertNull(closedWith(close) { InputTextDialogFragment.newInstance(number).showAsSuspendable(manager) })
        }
    }

    @Test
    fun shareSendsTheEditedCounterText() {
        val activity = launchApp().get()
        val counter = activity.showTab(1)
        activity.menu(R.id.add_member)
        counter.row(0).findViewById<View>(R.id.increase_button).tap()
        activity.menu(R.id.share)
        val text = dialog().findViewById<TextView>(R.id.input_edit_text)!!
        // The shared text is the quoted title, a newline, then each member as name, " : ", count
        // and unit. Here that is the default name "Member", count 1 and unit pt.
        assertEquals("\"Counter\"\nMember : 1pt", text.text.toString())
        // Appending "!" shows that the text sent is the edited one, not a fresh rendering of the
        // counter.
        text.text = "${text.text}!"
        dialog().press(BUTTON_POSITIVE)

        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("\"Counter\"\nMember : 1pt!", sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
