/*
 * Exercises the member list of the multi counter on tab 1, which starts empty. It covers adding,
 * counting, renaming, setting a count, deleting with or without a confirm, the 50-member cap, the
 * 15-character name cap, switching to single mode, grid and list layout, drag reordering and
 * delete all. Helpers add members through the toolbar menu and read names back from the stored
 * counter at index 1, so checks cover both the rows on screen and what was saved.
 */
package com.talrerio.counter

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.talrerio.counter.fragment.CounterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class MembersTest : AppTest() {
    /**
     * Opens tab 1 and adds the given number of default members through the menu.
     */
    private fun multiCounter(members: Int): CounterFragment {
        val activity = launchApp().get()
        val counter = activity.showTab(1)
        repeat(members) { activity.menu(R.id.add_member) }
        return counter
    }

    /**
     * Reads stored counter 1 whatever fragment it is called on. An unnamed member yields null.
     */
    private fun CounterFragment.names() = storedCounters()[1].memberList.map { it.name }

    /**
     * Taps the member's name, types into the input dialog and confirms. An empty name is stored as
     * null and shown as the default name.
     */
    private fun CounterFragment.rename(position: Int, name: String) {
        row(position).findViewById<View>(R.id.name).tap()
        dialog().type(R.id.input_edit_text, name)
        dialog().press(BUTTON_POSITIVE)
    }

    @Test
    fun addedRowsCountNameAndDelete() {
        val counter = multiCounter(2)
        assertEquals(View.GONE, counter.requireView().findViewById<View>(R.id.empty_text_view).visibility)
        counter.row(1).findViewById<View>(R.id.increase_button).tap()
        counter.row(1).findViewById<View>(R.id.increase_button).tap()
        // Two increases and one decrease leave 1, with the default step.
        counter.row(1).findViewById<View>(R.id.decrease_button).tap()
        assertEquals("1", counter.row(1).findViewById<android.widget.TextView>(R.id.count).text.toString())

        counter.rename(0, "Alice")
        assertEquals("Alice", counter.row(0).findViewById<android.widget.TextView>(R.id.name).text.toString())
        // Tapping the count opens a number entry that replaces the count, so "7" stores 7.0.
        counter.row(0).findViewById<View>(R.id.count).tap()
        dialog().type(R.id.input_edit_text, "7")
        dialog().press(BUTTON_POSITIVE)
        assertEquals(listOf(7.0, 1.0), storedCounters()[1].memberList.map { it.count })

        // A named member is deleted only after the confirm dialog.
        counter.row(0).findViewById<View>(R.id.delete_button).tap()
        dialog().press(BUTTON_POSITIVE)
        assertEquals(listOf(1.0), storedCounters()[1].memberList.map { it.count })
    }

    @Test
    fun namesAreCappedAtFifteenCharactersAndEmptyMeansTheDefault() {
        val counter = multiCounter(1)
        counter.row(0).findViewById<View>(R.id.name).tap()
        dialog().type(R.id.input_edit_text, "1234567890123456")
        // Sixteen characters are one over the cap, so the field shows an error and OK is disabled.
        assertEquals("Up to 15 characters", dialog().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.input_layout)!!.error.toString())
        assertFalse(dialog().getButton(BUTTON_POSITIVE).isEnabled)
        dialog().type(R.id.input_edit_text, "")
        dialog().press(BUTTON_POSITIVE)
        assertEquals(listOf(null), counter.names())
        assertEquals("Member", counter.row(0).findViewById<android.widget.TextView>(R.id.name).text.toString())
    }

    @Test
    fun aDefaultMemberIsDeletedWithoutAsking() {
        val counter = multiCounter(2)
        // Counting the shown dialogs before and after proves the delete opened none.
        val dialogsBefore = ShadowDialog.getShownDialogs().size
        counter.row(0).findViewById<View>(R.id.delete_button).tap()
        assertEquals(dialogsBefore, ShadowDialog.getShownDialogs().size)
        assertEquals(1, storedCounters()[1].memberList.size)
    }

    @Test
    fun theFiftyFirstMemberIsRefused() {
        val activity = launchApp().get()
        val counter = activity.showTab(1)
        repeat(51) { activity.menu(R.id.add_member) }
        assertEquals(50, storedCounters()[1].memberList.size)
        assertEquals("A counter holds at most 50 members.", ShadowToast.getTextOfLatestToast())
        // The refused 51st add also leaves the adapter at 50 rows, so screen and storage agree.
        assertEquals(50, counter.rows().adapter!!.itemCount)
    }

    @Test
    fun switchingToSingleAsksAndKeepsTheFirstMember() {
        val counter = multiCounter(2)
        counter.rename(0, "First")
        val switch = counter.requireView().findViewById<SwitchCompat>(R.id.single_counter_switch)

        switch.tap()
        // Cancel leaves the switch off and both members in place.
        dialog().press(BUTTON_NEGATIVE)
        assertFalse(switch.isChecked)
        assertEquals(2, storedCounters()[1].memberList.size)

        switch.tap()
        // Confirming keeps only the first member, here the one renamed "First".
        dialog().press(BUTTON_POSITIVE)
        assertTrue(storedCounters()[1].single)
        assertEquals(listOf("First"), counter.names())
        assertEquals(View.VISIBLE, counter.requireView().findViewById<View>(R.id.single_counter_layout).visibility)
    }

    @Test
    fun gridAndListButtonsSwitchTheColumns() {
        val counter = multiCounter(3)
        counter.requireView().findViewById<View>(R.id.grid_image_view).tap()
        // Grid mode shows two columns, and rows take item view type 1.
        assertEquals(2, (counter.rows().layoutManager as GridLayoutManager).spanCount)
        assertTrue(counter.requireView().findViewById<View>(R.id.grid_image_view).isSelected)
        assertEquals(1, counter.rows().adapter!!.getItemViewType(0))

        counter.requireView().findViewById<View>(R.id.list_image_view).tap()
        assertEquals(1, (counter.rows().layoutManager as GridLayoutManager).spanCount)
        assertFalse(counter.requireView().findViewById<View>(R.id.grid_image_view).isSelected)
        // List mode is saved as grid false.
        assertFalse(storedCounters()[1].grid)
    }

    @Test
    fun draggingARowReordersTheMembers() {
        val counter = multiCounter(3)
        counter.rename(0, "A")
        counter.rename(1, "B")
        counter.rename(2, "C")
        val rows = counter.rows()
        // ItemTouchHelper attaches to the RecyclerView as an item decoration, here the first one.
        // Its callback sits in the private field mCallback, which is read by reflection.
        val helper = rows.getItemDecorationAt(0) as ItemTouchHelper
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback")
            .apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Dragging row 0 onto row 2 moves A to the end. clearView ends the drag and idle() lets
        // queued work run, so the stored order becomes B, C, A.
        callback.onMove(rows, rows.findViewHolderForAdapterPosition(0)!!, rows.findViewHolderForAdapterPosition(2)!!)
        callback.clearView(rows, rows.findViewHolderForAdapterPosition(0)!!)
        idle()
        assertEquals(listOf("B", "C", "A"), counter.names())
    }

    @Test
    fun deleteAllEmptiesTheCounterAfterConfirmingAndToastsWhenEmpty() {
        val activity = launchApp().get()
        val counter = activity.showTab(1)
        // With no members, delete all only shows a toast.
        activity.menu(R.id.all_delete)
        assertEquals("This counter has no members.", ShadowToast.getTextOfLatestToast())

        activity.menu(R.id.add_member)
        activity.menu(R.id.add_member)
        activity.menu(R.id.all_delete)
        dialog().press(BUTTON_POSITIVE)
        assertEquals(0, storedCounters()[1].memberList.size)
        // With every member gone, the empty-list text shows again.
        assertEquals(View.VISIBLE, counter.requireView().findViewById<View>(R.id.empty_text_view).visibility)
    }
}
