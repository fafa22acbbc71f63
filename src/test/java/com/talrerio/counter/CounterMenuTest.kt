package com.talrerio.counter

import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.ogaclejapan.smarttablayout.SmartTabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class CounterMenuTest : AppTest() {
    @Test
    fun theConfigDialogSetsTitleStepAndUnit() {
        val activity = launchApp().get()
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
        assertEquals("2.5", counter.text(R.id.single_count_text))
        val stored = storedCounters()[2]
        assertEquals(listOf("Laps", "km", 2.5), listOf(stored.title, stored.unit, stored.step))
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
        activity.menu(R.id.all_reset)
        assertEquals("This counter has no members.", ShadowToast.getTextOfLatestToast())
        activity.menu(R.id.add_member)
        multi.row(0).findViewById<View>(R.id.increase_button).tap()
        activity.menu(R.id.all_reset)
        dialog().press(BUTTON_POSITIVE)
        assertEquals(0.0, storedCounters()[1].memberList[0].count, 0.0)
    }

    @Test
    fun shareSendsTheEditedCounterText() {
        val activity = launchApp().get()
        val counter = activity.showTab(1)
        activity.menu(R.id.add_member)
        counter.row(0).findViewById<View>(R.id.increase_button).tap()
        activity.menu(R.id.share)
        val text = dialog().findViewById<TextView>(R.id.input_edit_text)!!
        assertEquals("\"Counter\"\nMember : 1pt", text.text.toString())
        text.text = "${text.text}!"
        dialog().press(BUTTON_POSITIVE)

        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("\"Counter\"\nMember : 1pt!", sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
