/*
 * Covers the navigation drawer and the settings screen. The drawer opens from the toolbar's
 * navigation button, and its items start market intents; when no installed activity handles the
 * market scheme, they fall back to https store pages. Review asks first. The settings screen saves
 * each switch at once. Turning dark mode on applies night mode and marks the app for recreation,
 * which returning to the main screen clears. The ad banner hides while the screen root is laid out
 * short.
 */
package com.talrerio.counter

import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.core.view.GravityCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdView
import com.orhanobut.hawk.Hawk
import com.talrerio.counter.activities.SettingActivity
import com.talrerio.counter.objects.Settings
import com.talrerio.counter.views.RelativeLayoutThatDetectsSoftKeyboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SettingsAndDrawerTest : AppTest() {
    @Test
    fun theDrawerOpensFromTheToolbarWithItsItemsAndFooter() {
        val activity = launchApp().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.tap()
        // Climbs from the "Settings" label up to the enclosing DrawerLayout.
        val drawer = activity.window.decorView.withText("Settings")!!.let { var v = it.parent; while (v !is DrawerLayout) v = v.parent; v }
        activity.drawFrame()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        listOf("Settings", "Recommended apps", "Review", "More apps")
            .forEach { assertTrue(it, activity.window.decorView.withText(it)!!.isShown) }

        activity.drawerItem("Recommended apps")
        assertEquals(Uri.parse("market://dev?id=ExampleDeveloper"), shadowOf(activity).nextStartedActivity.data)
        // The tap goes to the label's parent row, not to the text itself.
        activity.window.decorView.withText("More apps")!!.let { it.parent as View }.tap()
        val footer = shadowOf(activity).nextStartedActivity
        assertEquals("market", footer.data!!.scheme)
        // The footer opens a store page for another app's id, not for this app's package.
        assertNotEquals(activity.packageName, footer.data!!.getQueryParameter("id"))
    }

    @Test
    fun settingsAreSavedAndAppliedOnReturn() {
        val main = launchApp()
        main.get().drawerItem("Settings")
        // Starts the settings activity with the exact intent the drawer item sent. The main
        // activity is then paused and stopped, as if covered.
        val settings = start<SettingActivity>(shadowOf(main.get()).nextStartedActivity)
        main.pause().stop()
        settings.findViewById<SwitchCompat>(R.id.vibration_switch).tap()
        settings.findViewById<SwitchCompat>(R.id.always_light_switch).tap()
        val stored = Hawk.get<Settings>("SETTINGS")
        // Vibration and always-light were switched on, and dark mode is still off.
        assertTrue(stored.isVibration && stored.isAlwaysLight && !stored.isDarkMode)

        settings.findViewById<SwitchCompat>(R.id.dark_mode_switch).tap()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(Hawk.get<Settings>("SETTINGS").isDarkMode)
        // needsRecreate stays set until the main activity comes back.
        assertTrue((RuntimeEnvironment.getApplication() as CounterApplication).needsRecreate)
        main.restart().start().resume()
        idle()
        assertFalse((RuntimeEnvironment.getApplication() as CounterApplication).needsRecreate)
        val flags = main.get().window.attributes.flags
        // The saved settings take effect on the return, and the main window now keeps the screen
        // on.
        assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @Test
    fun marketPagesOpenOverHttpsWhenNoMarketAppTakesThem() {
        val app = RuntimeEnvironment.getApplication()
        val browser = ComponentName("browser", "Browser")
        // Registers a browser activity for https only, so no activity resolves market links.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        // With checking on, starting an activity that nothing resolves throws
        // ActivityNotFoundException, which sends the code to its https fallback.
        shadowOf(app).checkActivities(true)
        val activity = launchApp().get()
        activity.drawerItem("Recommended apps")
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"), shadowOf(activity).nextStartedActivity.data)
        activity.drawerItem("Review")
        dialog().press(BUTTON_POSITIVE)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}"), shadowOf(activity).nextStartedActivity.data)
        activity.window.decorView.withText("More apps")!!.let { it.parent as View }.tap()
        assertEquals("https", shadowOf(activity).nextStartedActivity.data!!.scheme)
    }

    @Test
    fun reviewAsksThenOpensTheAppsOwnMarketPage() {
        val activity = launchApp().get()
        activity.drawerItem("Review")
        dialog().press(BUTTON_POSITIVE)
        assertEquals(Uri.parse("market://details?id=${activity.packageName}"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun theBannerLoadsAndHidesWhileTheKeyboardShows() {
        val activity = launchApp().get()
        val ads = activity.findViewById<android.view.ViewGroup>(R.id.ad_layout)
        assertTrue(ads.getChildAt(0) is AdView)
        val screen = activity.findViewById<ViewPager>(R.id.pager).parent as RelativeLayoutThatDetectsSoftKeyboard
        val height = screen.height
        // Laying the root out at half its height makes the banner go GONE. Restoring the full
        // height brings it back.
        screen.layout(0, 0, screen.width, height / 2)
        assertEquals(View.GONE, ads.visibility)
        screen.layout(0, 0, screen.width, height)
        assertEquals(View.VISIBLE, ads.visibility)
    }
}
