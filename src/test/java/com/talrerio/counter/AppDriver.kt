/*
 * Test helpers that run the app under Robolectric the way a user would. AppTest records uncaught
 * throwables, and after each test it destroys every activity that open registered in the
 * file-level opened list, then rethrows the first crash. open builds and sets up the activity an
 * intent names, and most helpers end with idle so queued main-looper work runs before the test
 * checks state. The other helpers find rows, tabs and dialogs, tap them, and read stored counters.
 */
package com.talrerio.counter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.orhanobut.hawk.Hawk
import com.talrerio.counter.activities.MainActivity
import com.talrerio.counter.fragment.CounterFragment
import com.talrerio.counter.model.CounterModel
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Drives the app as a user would, from the launcher intent; each test closes the screens it opened. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private val crashes = mutableListOf<Throwable>()

    /** What nothing catches, such as a failure inside a coroutine, ends the app on a device: here it fails the test. */
    @Before
    fun catchCrashes() = Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }

    @After
    fun closeScreens() {
        // Skips controllers whose activity is already destroyed, so each one is torn down at most
        // once.
        opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        opened.clear()
        // Rethrowing after teardown means a crashed test still leaves no screens open for the next
        // one.
        crashes.firstOrNull()?.let { throw it }
    }
}

/**
 * Lives at file level and is shared by every test in the process; closeScreens empties it after
 * each test.
 */
private val opened = mutableListOf<ActivityController<out Activity>>()

/**
 * Runs main-looper tasks that are due within the next second of the paused clock, including
 * delayed posts up to that point.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** Starts the activity the intent names, as Android does, and lets it settle. */
fun <T : Activity> open(intent: Intent): ActivityController<T> {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<T>
    // The controller is registered before idle, so a crash during idle still leaves the activity
    // to be closed.
    return Robolectric.buildActivity(type, intent).setup().also { opened.add(it); idle() }
}

fun launchApp(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    // Uses the package manager's launch intent, so the activity started is the one the manifest
    // marks as the launcher.
    return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
}

fun <T : Activity> start(intent: Intent): T = open<T>(intent).get()

fun View.tap() {
    performClick()
    idle()
}

fun MainActivity.showTab(position: Int): CounterFragment {
    findViewById<SmartTabLayout>(R.id.view_pager_tab).getTabAt(position).tap()
    // single throws unless exactly one CounterFragment carries this POSITION argument.
    return supportFragmentManager.fragments.filterIsInstance<CounterFragment>()
        .single { it.requireArguments().getInt(CounterFragment.POSITION) == position }
}

fun MainActivity.menu(id: Int) {
    shadowOf(this).clickMenuItem(id)
    idle()
}

fun CounterFragment.text(id: Int): String = requireView().findViewById<TextView>(id).text.toString()

fun CounterFragment.rows(): RecyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view).also {
    // Measuring and laying the list out in a 1000 by 5000 frame lets it create rows, so
    // findViewHolderForAdapterPosition has holders to return.
    it.measure(0, 0)
    it.layout(0, 0, 1000, 5000)
}

/**
 * Fails on the !! when the position has no laid-out row.
 */
fun CounterFragment.row(position: Int): View = rows().findViewHolderForAdapterPosition(position)!!.itemView

fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

fun AlertDialog.press(which: Int) = getButton(which).tap()

fun AlertDialog.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

fun storedCounters(): List<CounterModel> = Hawk.get("COUNTER_LIST")

fun View.withText(text: String): View? = when {
    // The search is depth-first in child order, and the first matching TextView is returned.
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** Taps the drawer row that shows the text. */
fun MainActivity.drawerItem(text: String) {
    var row = window.decorView.withText(text)!!
    // Climbs to the view whose parent is a RecyclerView, which is the row itself, so the tap
    // reaches the row's click handling.
    while (row.parent !is RecyclerView) row = row.parent as View
    row.tap()
}

/** Draws the screen once, as the display would, so running animations move on, and returns the picture. */
fun Activity.drawFrame(): Bitmap {
    val screen = window.decorView
    // Sized to the decor view, which must already be laid out; a width or height of zero makes
    // createBitmap throw.
    val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
    screen.draw(Canvas(bitmap))
    // Idling after the draw lets work posted during drawing run before the picture is returned.
    idle()
    return bitmap
}
