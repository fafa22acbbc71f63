/*
 * Changes counters in one session, stores all three settings as on and destroys the activity. It
 * then reruns the application's onCreate and launches again, checking that counts, member names,
 * titles, grid mode, units and settings all come back.
 */
package com.talrerio.counter

import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.GridLayoutManager
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.orhanobut.hawk.Hawk
import com.talrerio.counter.objects.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class RestartTest : AppTest() {
    @Test
    fun countersAndSettingsComeBackAfterTheAppStartsAgain() {
        val first = launchApp()
        val activity = first.get()
        activity.showTab(0).requireView().findViewById<View>(R.id.plus_button).tap()
        // Tab 3 is a multi counter that starts empty, so two members are added before the first is
        // renamed.
        val team = activity.showTab(3)
        activity.menu(R.id.add_member)
        activity.menu(R.id.add_member)
        team.row(0).findViewById<View>(R.id.name).tap()
        dialog().type(R.id.input_edit_text, "Kim")
        dialog().press(BUTTON_POSITIVE)
        team.row(1).findViewById<View>(R.id.increase_button).tap()
        team.requireView().findViewById<View>(R.id.grid_image_view).tap()
        activity.menu(R.id.settings)
        dialog().type(R.id.title_edit_text, "Team")
        dialog().type(R.id.step_edit_text, "3")
        dialog().type(R.id.unit_edit_text, "goals")
        dialog().press(BUTTON_POSITIVE)
        // Written straight to storage, not through the settings screen. With all three flags true,
        // the restart must bring back night mode and keep-screen-on.
        Hawk.put("SETTINGS", Settings(true, true, true))
        first.pause().stop().destroy()

        // The night mode check right after this call shows that onCreate applies it before any
        // activity exists.
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val again = launchApp().get()
        assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            again.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        assertEquals("1", again.showTab(0).text(R.id.single_count_text))
        assertEquals("Team", (again.findViewById<SmartTabLayout>(R.id.view_pager_tab).getTabAt(3) as TextView).text)
        val restored = again.showTab(3)
        assertEquals(2, (restored.rows().layoutManager as GridLayoutManager).spanCount)
        // Only the first member was renamed, so the second keeps the default name.
        assertEquals(listOf("Kim", "Member"), (0..1).map { restored.row(it).findViewById<TextView>(R.id.name).text.toString() })
        assertEquals("1", restored.row(1).findViewById<TextView>(R.id.count).text.toString())
        // The unit set in the config dialog shows on each member row.
        assertEquals("goals", restored.row(1).findViewById<TextView>(R.id.unit).text.toString())
    }
}
