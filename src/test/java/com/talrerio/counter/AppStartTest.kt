/*
 * Launches the app and checks its opening screen: five tabs titled "Counter", the stored mode and
 * member count of each seeded counter, the toolbar title and navigation icon, and menu items that
 * change with the mode of the tab shown. It then renders one frame to a PNG.
 */
package com.talrerio.counter

import android.graphics.Bitmap
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.ogaclejapan.smarttablayout.SmartTabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Also the README's start command: it writes the screen the app opens on to target/main-screen.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : AppTest() {
    @Test
    fun startOpensFiveSeededCounterTabsWithToolbarAndDrawerToggle() {
        assertTrue(RuntimeEnvironment.getApplication() is CounterApplication)
        val activity = launchApp().get()

        val tabs = activity.findViewById<SmartTabLayout>(R.id.view_pager_tab)
        assertEquals(List(5) { "Counter" }, (0 until 5).map { (tabs.getTabAt(it) as TextView).text.toString() })
        // The seeded counters alternate. Indices 0, 2 and 4 are single and hold one member each.
        // Indices 1 and 3 are multi and start empty.
        assertEquals(listOf(true, false, true, false, true), storedCounters().map { it.single })
        assertEquals(listOf(1, 0, 1, 0, 1), storedCounters().map { it.memberList.size })
        assertEquals("Counter", activity.findViewById<TextView>(R.id.title_text_view).text.toString())
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertNotNull(toolbar.navigationIcon)
        // Each mode shows its own menu items.
        assertEquals(listOf(true, false), listOf(R.id.reset, R.id.add_member).map { toolbar.menu.findItem(it).isVisible })
        // Tab 1 holds a multi counter, so reset hides and add member shows.
        activity.showTab(1)
        assertEquals(listOf(false, true), listOf(R.id.reset, R.id.add_member).map { toolbar.menu.findItem(it).isVisible })
        // Back to the first tab, so the saved image shows the screen as launched.
        activity.showTab(0)

        val bitmap = activity.drawFrame()
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
