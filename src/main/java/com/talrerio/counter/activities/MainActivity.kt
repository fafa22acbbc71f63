/*
 * Shows one pager page per counter, with a tab strip whose labels follow the counter titles, a
 * navigation drawer and the inherited banner ad. onCreate binds the layout, and setupTabs builds
 * the pages from a CounterListModel, giving each fragment its index and counter. Fragments report
 * edits back through onCounterUpdated, which writes into the same list model and retitles the tab
 * at that index. The drawer opens settings, the developer store page or a review dialog whose
 * answer is awaited in a coroutine. The screen stays on between resume and pause when the stored
 * settings ask for it.
 */
package com.talrerio.counter.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.talrerio.counter.R
import com.talrerio.counter.callback.CounterChangeCallback
import com.talrerio.counter.databinding.ClickListenerBinding
import com.talrerio.counter.databinding.ImageViewBinding
import com.talrerio.counter.databinding.PagerLayoutBinding
import com.talrerio.counter.databinding.TextViewBinding
import com.talrerio.counter.dialog.DialogButton
import com.talrerio.counter.dialog.SimpleDialogFragment
import com.talrerio.counter.dialog.showAsSuspendable
import com.talrerio.counter.fragment.CounterFragment
import com.talrerio.counter.model.CounterListModel
import com.talrerio.counter.model.CounterModel
import com.talrerio.counter.objects.Settings
import com.talrerio.counter.util.AlertDialogConfig
import com.talrerio.counter.util.AnalyticsTracker
import com.talrerio.counter.views.RelativeLayoutThatDetectsSoftKeyboard
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.orhanobut.hawk.Hawk
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MainActivity : BaseAdActivity(), CounterChangeCallback {
    private lateinit var binding: PagerLayoutBinding
    private lateinit var counterPagerAdapter: FragmentPagerItemAdapter

    private lateinit var counterListModel: CounterListModel

    /**
     * The base class reads these getters from onStart and onResume, which run after onCreate has
     * set binding.
     */
    override val adContainer: ViewGroup
        get() = binding.adLayout

    override val adUnitId: String
        get() = getString(R.string.admob_uid_top)

    override val keyboardLayout: RelativeLayoutThatDetectsSoftKeyboard
        get() = binding.keyboardLayout

    /**
     * The position is the index stored under POSITION in setupTabs. For example, an edit on the
     * third counter arrives as 2, replaces list entry 2 and retitles tab 2. A null title falls
     * back to the default tab name.
     */
    override fun onCounterUpdated(position: Int, counter: CounterModel) {
        counterListModel.updateCounter(position, counter)
        (binding.viewPagerTab.getTabAt(position) as TextView).text = counter.title ?: getString(R.string.defaults_tab_name)
    }

    /**
     * Writes to the layout's own title view, since setupTabs hides the action bar title.
     */
    fun setTitleText(title: String) {
        binding.titleTextView.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // setupTabs reads binding, so it must follow setContentView.
        setupTabs()
    }

    override fun onPause() {
        // This pairs with addFlags in onResume, so the screen is kept on only while the activity
        // is in the foreground.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        if (counterApplication.needsRecreate) {
            // The flag is cleared before recreate, so one request causes only one recreation.
            counterApplication.needsRecreate = false
            recreate()
        }
    }

    override fun onResume() {
        super.onResume()
        // When no settings are stored under that key, a fresh Settings() supplies the value.
        if (Hawk.get("SETTINGS", Settings()).isAlwaysLight) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Items are not selectable, so a tap leaves no highlight. Icon and text share the text color,
     * and the identifier is the value the drawer click listener switches on.
     */
    private fun createDrawerItem(identifier: Long, drawableResId: Int, nameResId: Int): PrimaryDrawerItem {
        val color = ContextCompat.getColor(this, R.color.text)
        return PrimaryDrawerItem().apply {
            withSelectable(false)
            withIdentifier(identifier)
            withIcon(drawableResId)
            withName(nameResId)
            withIconTintingEnabled(true)
            withTextColor(color)
            withIconColor(color)
        }
    }

    /**
     * Like the developer page, the app page opens over https when no installed app handles the
     * market: scheme.
     */
    private fun openMarketPage(packageName: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    private fun openOwnMarketPage() {
        openMarketPage("com.talrerio.counter")
    }

    private fun openDeveloperPage() {
        // This uses the same market-then-https fallback as openMarketPage, but for the developer
        // listing.
        try {
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://dev?id=" + "ExampleDeveloper")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=" + "ExampleDeveloper")))
        }

    }

    /**
     * This is opened from the drawer's sticky footer.
     */
    private fun openMiselogPage() {
        openMarketPage("com.tauruscode.miselog")
    }

    private fun openSettings() {
        val intent = Intent(this, SettingActivity::class.java)
        startActivity(intent)
    }

    private fun setupTabs() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Tab order follows the list order. The index stored under POSITION is the position that
        // later comes back through onCounterUpdated.
        counterListModel = CounterListModel()

        val tabsAdapter = FragmentPagerItems.with(this)
        counterListModel.counters.forEachIndexed { position, counter ->
            val bundle = Bundle()
            // The index stored here is the page and tab position, so onCounterUpdated can find the
            // same list entry and tab.
            bundle.putInt(CounterFragment.POSITION, position)
            bundle.putParcelable(CounterFragment.COUNTER_KEY, counter)
            // The title may be null; the tab provider below then shows the default tab name.
            tabsAdapter.add(counter.title, CounterFragment::class.java, bundle)
        }

        counterPagerAdapter = FragmentPagerItemAdapter(supportFragmentManager,
                tabsAdapter.create())

        binding.viewPagerTab.setCustomTabView(SmartTabLayout.TabProvider { container, position, adapter ->
            val view = DataBindingUtil.inflate<TextViewBinding>(layoutInflater, R.layout.view_tab, container, false)
            view.title.text = adapter.getPageTitle(position) ?: getText(R.string.defaults_tab_name)
            view.root
        })

        binding.pager.adapter = counterPagerAdapter
        // A limit equal to the page count keeps every counter fragment alive. With 5 counters the
        // limit is 5, so no page is torn down while swiping.
        binding.pager.offscreenPageLimit = counterPagerAdapter.count
        // The tab strip builds its tabs from the pager's adapter, so the adapter must be set
        // first.
        binding.viewPagerTab.setViewPager(binding.pager)

        // The drawer attaches to the toolbar set as the action bar above, so it is built last.
        setupDrawer()
    }

    private fun setupDrawer() {
        DrawerBuilder()
                .withActivity(this)
                .build()

        // Identifiers 1, 2 and 3 must match the cases in the click listener.
        val settingsItem = createDrawerItem(1, R.drawable.drawer_icon_settings,
                R.string.drawer_item_settings)
        val appItem = createDrawerItem(2, R.drawable.drawer_icon_app,
                R.string.drawer_item_recommend)
        val reviewItem = createDrawerItem(3, R.drawable.drawer_icon_review,
                R.string.drawer_item_review)

        val color = ContextCompat.getColor(this, R.color.background)
        // Drawer with header, toolbar toggle, footer and the three menu entries
        DrawerBuilder()
                .withActivity(this)
                .withSelectedItem(-1L)
                .withActionBarDrawerToggle(true)
                .withSliderBackgroundColor(color)
                .withHeader(createDrawerHeader())
                .withToolbar(binding.toolbar)
                .withStickyFooter(createDrawerFooter())
                .addDrawerItems(settingsItem,
                        appItem,
                        reviewItem)
                .withOnDrawerItemClickListener(object : Drawer.OnDrawerItemClickListener {
                    // Returning false leaves the click unconsumed, so the drawer's default
                    // handling still runs.
                    override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*, *>): Boolean {
                        val id = drawerItem.identifier
                        when (id) {
                            1L -> openSettings()
                            // Item 2 opens the developer listing.
                            2L -> openDeveloperPage()
                            3L -> showReviewDialog()
                            else -> AnalyticsTracker.instance.trackEvent(drawerItem.identifier.toString() + " is click.")
                        }
                        return false
                    }
                })
                .build()
    }

    private fun createDrawerFooter(): ViewGroup {
        // The view is inflated without a parent. Its root is cast to ViewGroup for the sticky
        // footer, so the cast fails if the layout root is not a ViewGroup.
        val binding = DataBindingUtil.inflate<ClickListenerBinding>(LayoutInflater.from(this), R.layout.view_drawer_footer, null, false)
        binding.clickListener = View.OnClickListener { openMiselogPage() }
        return binding.root as ViewGroup
    }

    private fun createDrawerHeader(): View {
        val binding = DataBindingUtil.inflate<ImageViewBinding>(LayoutInflater.from(this), R.layout.view_drawer_header, null, false)
        return binding.root
    }

    private fun showReviewDialog() {
        // This runs on the main dispatcher so the dialog fragment is shown on the UI thread. The
        // coroutine stays suspended until a button is chosen.
        GlobalScope.launch(Dispatchers.Main) {
            val dialog = AlertDialogConfig.Builder(this@MainActivity).apply {
                setMessage(R.string.review_message)
                setPositiveText(R.string.review_positive)
                setNegativeText(R.string.review_negative)
            }.build()

            val result = SimpleDialogFragment.factory.newInstance(dialog).showAsSuspendable(supportFragmentManager)
            // Only the positive button opens the store page; any other result just logs its button
            // name.
            when (result) {
                DialogButton.POSITIVE -> openOwnMarketPage()
                else -> AnalyticsTracker.instance.trackEvent(result.name)
            }
        }
    }

}
