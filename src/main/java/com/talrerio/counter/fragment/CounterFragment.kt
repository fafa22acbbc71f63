/*
 * Shows one counter, either as a single large count or as a grid or list of member cards, and lets
 * the user change counts, names, settings and members. onCreateView inflates the binding and then
 * calls initArguments, which reads the counter and its index from the arguments and builds the
 * adapter and views; almost every other method needs that setup first. Each edit goes through
 * MemberAdapter and then reports the whole model to the host through
 * CounterChangeCallback.onCounterUpdated, using the counter index. Every dialog runs in a
 * GlobalScope coroutine on the main dispatcher and suspends until the user closes it. Vibration
 * settings are loaded from Hawk in onStart.
 */
package com.talrerio.counter.fragment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.talrerio.counter.R
import com.talrerio.counter.activities.MainActivity
import com.talrerio.counter.callback.CounterChangeCallback
import com.talrerio.counter.databinding.CounterContentBinding
import com.talrerio.counter.dialog.DialogButton
import com.talrerio.counter.dialog.ConfigDialogFragment
import com.talrerio.counter.dialog.InputTextDialogFragment
import com.talrerio.counter.dialog.ShareDialogFragment
import com.talrerio.counter.dialog.SimpleDialogFragment
import com.talrerio.counter.dialog.showAsSuspendable
import com.talrerio.counter.listeners.MemberAdapter
import com.talrerio.counter.listeners.OnItemClickListener
import com.talrerio.counter.model.CounterModel
import com.talrerio.counter.model.MemberModel
import com.talrerio.counter.objects.Settings
import com.talrerio.counter.util.AlertDialogConfig
import com.talrerio.counter.util.AnalyticsTracker
import com.talrerio.counter.util.NumberFormatter
import com.talrerio.counter.util.UnderlineHelper
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds one CounterModel at a time; the host gets every change through callback, keyed by
 * position.
 */
class CounterFragment : BaseFragment() {

    /**
     * Set in onCreateView before initArguments runs, so any handler that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CounterContentBinding

    // ======================================================================================== //
    //                         Inner Classes
    // ======================================================================================== //
    inner class HeaderHandler {

        /**
         * Has three cases. Turning single on with two or more members asks for confirmation first,
         * and nothing changes until the user answers. Turning it on with zero members adds one
         * member, so the single layout has something to show. Any other case, one member or
         * turning single off, only stores the flag and redraws.
         */
        fun onSingleChanged(isChecked: Boolean) {
            if (isChecked && counterModel.memberList.count() > 1) {
                showSingleConfirmDialog()
            } else if (isChecked && counterModel.memberList.count() == 0) {
                counterModel.single = isChecked
                memberItemAdapter.addMember()
                updateEmptyView()
                refreshUi()
            } else {
                counterModel.single = isChecked
                refreshUi()
            }
        }

        /**
         * An icon that is already selected returns at once, so tapping it again rebinds nothing.
         * Grid mode uses 2 spans and list mode uses 1. The other icon is deselected so exactly one
         * stays highlighted.
         */
        fun onLayoutSwitchClick(view: View) {
            if (view.isSelected) return

            when (view.id) {
                R.id.grid_image_view -> {
                    binding.includedHeader.listImageView.isSelected = false
                    counterModel.grid = true
                    layoutManager?.spanCount = 2
                }
                R.id.list_image_view -> {
                    binding.includedHeader.gridImageView.isSelected = false
                    counterModel.grid = false
                    layoutManager?.spanCount = 1
                }
            }

            memberItemAdapter.setGridMode(counterModel.grid)
            // Every visible item is rebound, because each holder's layout depends on the grid flag
            // just passed to the adapter.
            memberItemAdapter.notifyItemRangeChanged(0, memberItemAdapter.itemCount)
            view.isSelected = true

            refreshUi()
        }

        /**
         * A positive answer keeps only the first member. A negative answer or a cancel resets the
         * switch, so it matches the model, whose single flag was never set.
         */
        private fun showSingleConfirmDialog() {
            GlobalScope.launch(Dispatchers.Main) {

                val builder = AlertDialogConfig.Builder(activity).apply {
                    setMessage(R.string.single_confirm_message)
                    setShowPositive(true)
                    setShowNegative(true)
                }

                // The suspend call returns only after the dialog closes.
                val result = SimpleDialogFragment.factory.newInstance(builder.build())
                        .showAsSuspendable(fragmentActivity.supportFragmentManager)
                when (result) {
                    DialogButton.POSITIVE -> {
                        counterModel.single = true

                        // Read before clearAll, so the first member is still in hand to be added
                        // back after the adapter is emptied.
                        val member = counterModel.memberList[0]

                        memberItemAdapter.apply {
                            clearAll()
                            addMember(member)
                        }

                        refreshUi()
                    }
                    DialogButton.NEGATIVE, DialogButton.CANCEL -> binding.includedHeader.singleCounterSwitch.isChecked = false
                    else -> {
                        // Any other result is only tracked; the model is left unchanged.
                        AnalyticsTracker.instance.apply { trackEvent(result.name) }
                    }
                }

            }
        }
    }

    /**
     * Handlers for the single-counter layout. They always address adapter position 0, the one
     * member that layout shows.
     */
    inner class CountClickHandler {

        fun onDecreaseClick(view: View) {
            decreaseCount(0)
        }

        fun onIncreaseClick(view: View) {
            increaseCount(0)
        }

        fun onCountClick(view: View) {
            // The text shown on the edit button is passed in to prefill the dialog. position must
            // already be set by initArguments.
            showInputCountDialog(position!!, 0, binding.editButton.text.toString())
        }
    }

    /**
     * Lets layouts bind a Double through the underLineText attribute. The value gets the same
     * formatting and underline as the setText calls made by hand in this class.
     */
    object BindingAdapters {

        @BindingAdapter("underLineText")
        @JvmStatic
        fun bindUnderLineText(view: TextView, value: Double) {
            view.setText(UnderlineHelper.instance.underline(NumberFormatter.instance.formatNumber(value)), TextView.BufferType.SPANNABLE)
        }
    }

    companion object {
        /**
         * Argument key for the counter's index in the host. initArguments reads it.
         */
        const val POSITION = "POSITION"
        /**
         * Argument key for the CounterModel parcelable. showConfigDialog also puts the model under
         * the same literal string.
         */
        const val COUNTER_KEY = "COUNTER_KEY"
    }

    // ======================================================================================== //
    //                         Fields
    // ======================================================================================== //
    private var position: Int? = null
    /**
     * Assigned in onAttach from the host context. It is never reassigned, so updates keep going to
     * that host.
     */
    private var callback: CounterChangeCallback? = null
    /**
     * Replaced in initArguments by the model from the arguments, or by a new empty model if none
     * is there.
     */
    private var counterModel: CounterModel = CounterModel()
    /**
     * Null until onStart, and each vibrate call treats that as vibration off.
     */
    private var settings: Settings? = null
    private lateinit var memberItemAdapter: MemberAdapter
    /**
     * Looked up in initArguments. A null value makes vibrate a no-op.
     */
    private var vibrator: Vibrator? = null
    /**
     * Kept so onLayoutSwitchClick can change spanCount without making a new layout manager.
     */
    private var layoutManager: GridLayoutManager? = null

    // ======================================================================================== //
    //                         Methods
    // ======================================================================================== //
    private val itemClickListener = object : OnItemClickListener {
        override fun onItemClick(view: View, position: Int, resourceId: Int) {

            when (resourceId) {
                R.id.count -> showInputCountDialog(this@CounterFragment.position!!, position, (view as TextView).text.toString())
                R.id.name -> showInputNameDialog(this@CounterFragment.position!!, position, (view as TextView).text.toString())
                R.id.decrease_button -> decreaseCount(position)
                R.id.increase_button -> increaseCount(position)
                R.id.delete_button -> {
                    // Default members are removed at once. Any other member needs the delete
                    // confirmation first.
                    if (counterModel.memberList[position].isDefault) {
                        memberItemAdapter.removeAt(position)
                        callback?.onCounterUpdated(this@CounterFragment.position!!, this@CounterFragment.counterModel)
                        updateEmptyView()
                    } else {
                        showDeleteConfirmDialog(position)
                    }
                }
                else -> AnalyticsTracker.instance.trackEvent(resourceId.toString())
            }
        }
    }

    private fun increaseCount(position: Int) {
        vibrate(settings?.isVibration ?: false)
        val count = memberItemAdapter.incrementCount(position, counterModel.step ?: activity!!.getString(R.string.defaults_step).toDouble())
        binding.editButton.setText(UnderlineHelper.instance.underline(NumberFormatter.instance.formatNumber(count)), TextView.BufferType.SPANNABLE)
        callback?.onCounterUpdated(this.position!!, counterModel)
    }

    /**
     * Same flow as increaseCount, using decrementCount with the same step fallback.
     */
    private fun decreaseCount(position: Int) {
        vibrate(settings?.isVibration ?: false)
        val count = memberItemAdapter.decrementCount(position, counterModel.step ?: activity!!.getString(R.string.defaults_step).toDouble())
        binding.editButton.setText(UnderlineHelper.instance.underline(NumberFormatter.instance.formatNumber(count)), TextView.BufferType.SPANNABLE)
        callback?.onCounterUpdated(this.position!!, counterModel)
    }

    /**
     * Copies only the title, unit and step from the dialog result. The members, the single flag
     * and the grid flag in that result are ignored, so the config dialog cannot overwrite counts.
     */
    private fun copyFromModel(model: CounterModel) {
        counterModel.title = model.title
        counterModel.unit = model.unit
        counterModel.step = model.step
    }

    /**
     * Sends the text as a plain-text ACTION_SEND intent to whatever activity handles it.
     */
    private fun shareText(text: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(intent)
    }

    /**
     * Button taps use the 100 ms default, and the start of a drag passes 50 ms. Nothing happens
     * when enabled is false or vibrator is null.
     */
    private fun vibrate(enabled: Boolean, time: Long = 100) {
        if (enabled) {
            // VibrationEffect exists from API 26. Older devices use the plain duration overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator?.vibrate(time)
            }
        }
    }

    /**
     * counterPosition is passed in, not read inside the coroutine, so the index is fixed when the
     * dialog opens. A null result means the dialog was dismissed, and nothing changes. For
     * example, input "12.5" sets 12.5 at adapterPosition.
     */
    private fun showInputCountDialog(counterPosition: Int, adapterPosition: Int, text: String) {
        GlobalScope.launch(Dispatchers.Main) {

            val bundle = Bundle().apply {
                putString("TEXT_KEY", text)
                putString("DEFAULTS_KEY", getString(R.string.defaults_count))
                putString("TITLE_KEY", getString(R.string.title_count))
                putSerializable("TYPE_KEY", InputTextDialogFragment.Companion.Type.NUMBER)
            }

            val result = InputTextDialogFragment.newInstance(bundle).showAsSuspendable(fragmentActivity.supportFragmentManager)
                    ?: return@launch
            // An empty input sets the count to 0.0; text that is no number, like "-", keeps it.
            val count = if (result.isNotEmpty()) result.toDoubleOrNull() ?: return@launch else 0.toDouble()
            memberItemAdapter.setCountAt(adapterPosition, count)
            binding.editButton.setText(UnderlineHelper.instance.underline(NumberFormatter.instance.formatNumber(count)), TextView.BufferType.SPANNABLE)
            callback?.onCounterUpdated(counterPosition, counterModel)
        }
    }

    /**
     * Any non-null result is stored as the name, an empty string included. A null result leaves
     * the name unchanged.
     */
    private fun showInputNameDialog(counterPosition: Int, adapterPosition: Int, text: String) {
        GlobalScope.launch(Dispatchers.Main) {

            val bundle = Bundle().apply {
                putString("TEXT_KEY", text)
                putString("DEFAULTS_KEY", getString(R.string.defaults_name))
                putString("TITLE_KEY", getString(R.string.title_name))
                putSerializable("TYPE_KEY", InputTextDialogFragment.Companion.Type.STRING)
            }

            val result = InputTextDialogFragment.newInstance(bundle).showAsSuspendable(fragmentActivity.supportFragmentManager)
                    ?: return@launch
            memberItemAdapter.setNameAt(adapterPosition, result)
            callback?.onCounterUpdated(counterPosition, counterModel)
        }
    }

    /**
     * model defaults to null, and then the current counterModel prefills the dialog. A returned
     * model is merged through copyFromModel, and refreshUi then notifies the host and redraws
     * units and the title. A null result changes nothing.
     */
    private fun showConfigDialog(model: CounterModel? = null) {
        GlobalScope.launch(Dispatchers.Main) {

            val bundle = Bundle().apply {
                putParcelable("COUNTER_KEY", model ?: counterModel)
            }

            val result = ConfigDialogFragment.factory.newInstance(bundle).showAsSuspendable(fragmentActivity.supportFragmentManager)
                    ?: return@launch
            copyFromModel(result)
            refreshUi()
        }
    }

    /**
     * The limit is 50 members. For example, with 49 members a new one is added, making 50; with
     * 50, only the toast is shown. The list then scrolls toward the end, and the empty view is
     * updated.
     */
    private fun addMember() {
        if (memberItemAdapter.itemCount < 50) {
            memberItemAdapter.addMember()
            binding.recyclerView.smoothScrollToPosition(memberItemAdapter.itemCount)
            callback?.onCounterUpdated(position!!, counterModel)
            updateEmptyView()
        } else {
            Toast.makeText(activity, R.string.max_member_error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * position is the adapter index captured when the dialog opened. A positive answer removes
     * that index; any other answer is only tracked.
     */
    private fun showDeleteConfirmDialog(position: Int) {
        GlobalScope.launch(Dispatchers.Main) {

            val builder = AlertDialogConfig.Builder(activity).apply {
                setMessage(R.string.delete_member_message)
                setShowPositive(true)
                setShowNegative(true)
            }
            val result = SimpleDialogFragment.factory.newInstance(builder.build())
                    .showAsSuspendable(fragmentActivity.supportFragmentManager)
            when (result) {
                DialogButton.POSITIVE -> {
                    memberItemAdapter.removeAt(position)
                    callback?.onCounterUpdated(this@CounterFragment.position!!, this@CounterFragment.counterModel)
                    updateEmptyView()
                }
                else -> {
                    AnalyticsTracker.instance.apply { trackEvent(result.name) }
                }
            }
        }
    }

    /**
     * The order matters. Arguments must set position and counterModel before initViews builds the
     * adapter from the model. The header handler is bound after that, and setHasOptionsMenu makes
     * the menu callbacks below fire.
     */
    private fun initArguments() {
        setHasOptionsMenu(true)

        arguments?.apply {
            position = getInt(POSITION)
            val model = getParcelable<CounterModel>(COUNTER_KEY)
            counterModel = model ?: CounterModel()
        }

        AnalyticsTracker.instance.apply { trackError(counterModel.toString()) }

        initViews()

        binding.includedHeader.apply {
            this.model = HeaderHandler()
            singleSwitch = counterModel.single
        }

        vibrator = activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * The anonymous adapter overrides unit to read counterModel each time it is asked. A unit
     * changed in the config dialog therefore shows up after refreshUnits, with no new adapter.
     */
    private fun setupRecyclerView() {

        memberItemAdapter = object : MemberAdapter(activity!!, counterModel.memberList, counterModel.grid) {
            override val unit: String
                get() = counterModel.unit?: activity!!.getString(R.string.defaults_unit)
        }
        binding.recyclerView.adapter = memberItemAdapter

        layoutManager = GridLayoutManager(activity, if (counterModel.grid) 2 else 1)
        binding.recyclerView.layoutManager = layoutManager
        memberItemAdapter.setListener(itemClickListener)

        binding.includedHeader.apply {
            listImageView.isSelected = !counterModel.grid
            gridImageView.isSelected = counterModel.grid
        }

        // Items can be dragged in all four directions, which a two-column grid needs. Swipe flags
        // are 0, so onSwiped is never reached.
        val simpleItemTouchCallback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END, 0)
            }

            // Reorders the adapter's members list in place. For example, dragging from 0 to 2
            // removes index 0, and the insert then lands at index 2 of the shortened list. The
            // items after it shift to match.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val from = viewHolder.adapterPosition
                val to = target.adapterPosition
                val current = memberItemAdapter.members.removeAt(from)
                memberItemAdapter.members.add(to, current)
                memberItemAdapter.notifyItemMoved(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            // Vibrates briefly only when a drag starts, not when it ends.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) vibrate(settings?.isVibration ?: false, 50)
            }

            // Runs when a drag or a release finishes. refreshUi then reports the new order to the
            // host and rebinds the first member for the single layout.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                refreshUi()
            }
        }

        val touchHelper = ItemTouchHelper(simpleItemTouchCallback)
        touchHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addItemDecoration(touchHelper)
    }

    /**
     * member is bound only when the list has an entry, because indexing 0 of an empty list would
     * throw.
     */
    private fun bindData() {
        binding.clickHandler = CountClickHandler()
        binding.counter = counterModel
        if (counterModel.memberList.count() == 0) return
        binding.member = counterModel.memberList[0]
    }

    /**
     * The adapter must exist before bindData and updateEmptyView, which both depend on it.
     */
    private fun initViews() {
        setupRecyclerView()
        bindData()
        updateLayoutVisibility()
        updateEmptyView()
    }

    /**
     * Reads memberList[0] after the reset. Its caller, showResetConfirmDialog, refuses an empty
     * list before showing the dialog.
     */
    private fun resetCounts() {
        memberItemAdapter.resetCounts()
        binding.editButton.setText(
                UnderlineHelper.instance.underline(NumberFormatter.instance.formatNumber(counterModel.memberList[0].count)),
                TextView.BufferType.SPANNABLE)
        callback?.onCounterUpdated(position!!, counterModel)
    }

    /**
     * Builds the lines of the shared text. The title in quotes comes first. Then single mode adds
     * one line of count plus unit, and multi mode adds "name : count unit" for each member, with
     * resource defaults filling any null title, name or unit. The lines are joined with "\n" for
     * the share dialog.
     */
    private fun share() {
        val params = arrayListOf<String>()

        params.add("\"${counterModel.title ?: getString(R.string.defaults_tab_name)}\"")

        if (counterModel.single) {

            params.add("${NumberFormatter.instance.formatNumber(counterModel.memberList[0].count)}${counterModel.unit
                    ?: getString(R.string.defaults_unit)}")

        } else {

            counterModel.memberList.forEach {
                params.add("${it.name ?: getString(R.string.defaults_name)} : ${NumberFormatter.instance.formatNumber(it.count)}${counterModel.unit
                        ?: getString(R.string.defaults_unit)}")
            }
        }

        GlobalScope.launch(Dispatchers.Main) {

            val bundle = Bundle().apply {
                putString("TEXT_KEY", TextUtils.join("\n", params))
            }

            // The string the share dialog returns is what gets sent. A null result means nothing
            // is shared.
            val result = ShareDialogFragment.factory.newInstance(bundle).showAsSuspendable(fragmentActivity.supportFragmentManager)
                    ?: return@launch
            shareText(result)
        }
    }

    /**
     * An empty list shows a toast, and no dialog opens.
     */
    private fun showAllDeleteConfirmDialog() {

        if (counterModel.memberList.count() == 0) {
            Toast.makeText(activity, R.string.empty_counter_toast_message, Toast.LENGTH_SHORT).show()
            return
        }

        GlobalScope.launch(Dispatchers.Main) {

            val builder = AlertDialogConfig.Builder(activity).apply {
                setMessage(R.string.delete_member_message)
                setShowPositive(true)
                setShowNegative(true)
            }

            val result = SimpleDialogFragment.factory.newInstance(builder.build())
                    .showAsSuspendable(fragmentActivity.supportFragmentManager)
            // Only a positive answer clears the members. Any other answer is tracked as an event.
            when (result) {
                DialogButton.POSITIVE -> {
                    memberItemAdapter.clearAll()
                    callback?.onCounterUpdated(position!!, counterModel)
                    updateEmptyView()
                }
                else -> {
                    AnalyticsTracker.instance.apply { trackEvent(result.name) }
                }
            }
        }
    }

    /**
     * Checks for an empty list before the dialog, so resetCounts can safely read the first member.
     */
    private fun showResetConfirmDialog() {

        if (counterModel.memberList.count() == 0) {
            Toast.makeText(activity, R.string.empty_counter_toast_message, Toast.LENGTH_SHORT).show()
            return
        }

        GlobalScope.launch(Dispatchers.Main) {

            val builder = AlertDialogConfig.Builder(activity).apply {
                setMessage(R.string.reset_confirm_message)
                setShowPositive(true)
                setShowNegative(true)
            }

            val result = SimpleDialogFragment.factory.newInstance(builder.build())
                    .showAsSuspendable(fragmentActivity.supportFragmentManager)
            when (result) {
                DialogButton.POSITIVE -> resetCounts()
                else -> {
                    AnalyticsTracker.instance.apply { trackEvent(result.name) }
                }
            }
        }

    }

    /**
     * The header switcher becomes INVISIBLE rather than GONE in single mode, so the header keeps
     * its size.
     */
    private fun updateLayoutVisibility() {
        binding.multiCounterLayout.visibility = if (counterModel.single) View.GONE else View.VISIBLE
        binding.singleCounterLayout.visibility = if (counterModel.single) View.VISIBLE else View.GONE
        binding.includedHeader.layoutSwitcher.visibility = if (counterModel.single) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Depends on the adapter's item count, so it has to be called after each add, remove or clear.
     */
    private fun updateEmptyView() {
        binding.emptyTextView.visibility = if (memberItemAdapter.itemCount > 0) View.GONE else View.VISIBLE
    }

    /**
     * Tells the host, rebinds the first member and the counter, and redraws the units and layouts.
     * invalidateOptionsMenu makes onPrepareOptionsMenu run again, so the menu group matching the
     * current mode is shown.
     */
    private fun refreshUi() {
        callback?.onCounterUpdated(position!!, counterModel)

        if (counterModel.memberList.count() > 0) {
            binding.member = counterModel.memberList[0]
        }

        memberItemAdapter.refreshUnits()
        binding.counter = counterModel
        updateLayoutVisibility()
        activity!!.invalidateOptionsMenu()
    }

    // ======================================================================================== //
    //                         Overrides
    // ======================================================================================== //
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement CounterChangeCallback, or this cast throws
        // ClassCastException.
        callback = context as CounterChangeCallback?
    }

    /**
     * Also sets the activity title from the counter, which assumes the host is MainActivity.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        (activity as MainActivity).setTitleText(counterModel.title ?: getString(R.string.defaults_tab_name))
        inflater.inflate(R.menu.top, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before initArguments, which reaches into it while setting up
        // views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_counter, container, false)
        initArguments()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns true for each handled item, and false for anything else so other handlers can still
     * take it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.add_member -> {
                addMember()
                true
            }
            R.id.settings -> {
                showConfigDialog()
                true
            }
            R.id.reset -> {
                showResetConfirmDialog()
                true
            }
            R.id.share -> {
                share()
                true
            }
            // Opens the same reset confirmation as R.id.reset.
            R.id.all_reset -> {
                showResetConfirmDialog()
                true
            }
            R.id.all_delete -> {
                showAllDeleteConfirmDialog()
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Loaded on every start, so changes to the settings made elsewhere apply when the user
     * returns. A new Settings object is used when nothing is stored under "SETTINGS".
     */
    override fun onStart() {
        super.onStart()
        settings = Hawk.get("SETTINGS", Settings())
    }

    /**
     * Hides the group that does not fit the mode. Single mode hides multi_group, and multi mode
     * hides single_group.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.setGroupVisible(if (counterModel.single) R.id.multi_group else R.id.single_group, false)
        super.onPrepareOptionsMenu(menu)
    }
}
