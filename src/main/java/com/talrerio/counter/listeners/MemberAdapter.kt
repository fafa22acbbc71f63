/*
 * Binds a mutable list of MemberModel entries to RecyclerView rows, each showing an underlined
 * name, a formatted count and a unit supplied by a subclass. The gridMode flag chooses view type 0
 * (the list row layout) or 1 (the grid row layout). Both types bind the same fields and share one
 * click listener that reports the clicked view, its id and the row position. The mutating methods
 * change the list or a member and then notify the adapter, mostly with a payload string, so the
 * affected rows are rebound.
 */
package com.talrerio.counter.listeners

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talrerio.counter.R
import com.talrerio.counter.databinding.ItemBinding
import com.talrerio.counter.model.MemberModel
import com.talrerio.counter.util.NumberFormatter
import com.talrerio.counter.util.UnderlineHelper

/**
 * The members list is public and is mutated in place, so any change made to it outside these
 * methods needs a matching notify call.
 */
abstract class MemberAdapter(private val activity: Activity, val members: MutableList<MemberModel>, private var gridMode: Boolean) : RecyclerView.Adapter<MemberAdapter.BindingHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(activity)
    /**
     * Holds only the binding most recently inflated by onCreateViewHolder; each holder keeps its
     * own binding for later binds.
     */
    private lateinit var binding: ViewDataBinding
    private var listener: OnItemClickListener? = null

    /**
     * ViewHolderの中核
     */
    class BindingHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: ViewDataBinding? = binding
    }

    /**
     * Subclasses supply the unit text shown next to every count.
     */
    abstract val unit: String

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val member = members[position]

        // The position is captured at bind time and passed along with the view id, so the receiver
        // can tell which button of which row was pressed.
        val onClick = View.OnClickListener { v -> listener?.onItemClick(v, position, v.id) }

        // Both branches bind the same fields and differ only in the layout that onCreateViewHolder
        // inflated for the type.
        when (getItemViewType(position)) {

            // リストアイテム
            0 -> {
                val viewBinding = holder.binding as ItemBinding
                // A null name falls back to the defaults_name string.
                viewBinding.nameText.setText(UnderlineHelper.instance.underline(member.name ?: activity.getString(R.string.defaults_name)), TextView.BufferType.SPANNABLE)

                viewBinding.countText.setText(UnderlineHelper.instance.underline(NumberFormatter.instance.formatNumber(member.count)), TextView.BufferType.SPANNABLE)
                viewBinding.unit.text = this.unit
                viewBinding.increaseButton.setOnClickListener(onClick)
                viewBinding.decreaseButton.setOnClickListener(onClick)
                viewBinding.deleteButton.setOnClickListener(onClick)
                viewBinding.nameText.setOnClickListener(onClick)
                viewBinding.countText.setOnClickListener(onClick)
            }

            // カードアイテム
            1 -> {
                val viewBinding = holder.binding as ItemBinding
                val name = member.name ?: activity.getString(R.string.defaults_name)
                viewBinding.nameText.setText(UnderlineHelper.instance.underline(name), TextView.BufferType.SPANNABLE)
                viewBinding.countText.setText(UnderlineHelper.instance.underline(NumberFormatter.instance.formatNumber(member.count)), TextView.BufferType.SPANNABLE)
                viewBinding.unit.text = this.unit
                viewBinding.increaseButton.setOnClickListener(onClick)
                viewBinding.decreaseButton.setOnClickListener(onClick)
                viewBinding.deleteButton.setOnClickListener(onClick)
                viewBinding.nameText.setOnClickListener(onClick)
                viewBinding.countText.setOnClickListener(onClick)
            }
        }
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int, payload: MutableList<Any>) {
        val member = members[position]
        // Only the first payload entry is examined, and a field is updated here only when that
        // entry is a Pair of a method name and a non-null Boolean.
        if (payload.isNotEmpty()) {
            val payloadPair = payload[0] as? Pair<*, *>
            val payloadMethod = payloadPair?.first as? String
            val payloadValue = payloadPair?.second as? Boolean
            if (payloadMethod == "update_name" && payloadValue != null) {
                val viewBinding = holder.binding as ItemBinding
                val name = member.name ?: activity.getString(R.string.defaults_name)
                viewBinding.nameText.setText(UnderlineHelper.instance.underline(name), TextView.BufferType.SPANNABLE)
            }
            if (payloadMethod == "update_count" && payloadValue != null) {
                val viewBinding = holder.binding as ItemBinding
                viewBinding.countText.setText(UnderlineHelper.instance.underline(NumberFormatter.instance.formatNumber(member.count)), TextView.BufferType.SPANNABLE)
            }
            if (payloadMethod == "update_unit" && payloadValue != null) {
                val viewBinding = holder.binding as ItemBinding
                viewBinding.unit.setText(UnderlineHelper.instance.underline(this.unit), TextView.BufferType.SPANNABLE)
            }
        }
        // The full bind runs after any payload handling, so every field and click listener is
        // refreshed whatever the payload was.
        this.onBindViewHolder(holder, position)
    }

    override fun getItemCount(): Int {
        return members.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, so the whole list shows either rows or cards.
        return if (gridMode) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        // View type 0 inflates the list row layout, and any other type inflates the grid row
        // layout.
        binding = DataBindingUtil.inflate(inflater, if (viewType == 0) R.layout.view_list_row else R.layout.view_grid_row, parent, false)
        return BindingHolder(binding)
    }

    /**
     * @return count
     */
    public fun incrementCount(position: Int, amount: Double): Double {
        // Example: a count of 3.0 incremented by 0.5 becomes 3.5, and that new value is returned
        // to the caller.
        members[position].count += amount
        this.notifyItemChanged(position, "update_count")
        return members[position].count
    }

    /**
     * @return count
     */
    public fun decrementCount(position: Int, amount: Double): Double {
        members[position].count -= amount
        this.notifyItemChanged(position, "update_count")
        return members[position].count
    }

    public fun setCountAt(position: Int, count: Double) {
        members[position].count = count
        this.notifyItemChanged(position, "update_count")
    }

    public fun setNameAt(position: Int, name: String) {
        // An empty name is stored as null, so the row falls back to the default name.
        members[position].name = if (name.isEmpty()) null else name
        this.notifyItemChanged(position, "update_name")
    }


    public fun removeAt(index: Int) {
        members.removeAt(index)
        this.notifyItemRemoved(index)
        // Rebinding the rows from the index onward refreshes the positions captured in their click
        // listeners, which shifted down by one after the removal.
        this.notifyItemRangeChanged(index, members.size)
    }

    public fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    public fun addMember(member: MemberModel = MemberModel()) {
        members.add(member)
        // After the append, the new member sits at index size - 1.
        this.notifyItemInserted(members.size - 1)
    }

    public fun resetCounts() {
        members.forEach { member -> member.clearCount() }
        // clearCount runs on each member, and then every row is redrawn.
        this.notifyDataSetChanged()
    }

    public fun clearAll() {
        members.clear()
        this.notifyDataSetChanged()
    }

    public fun setGridMode(gridMode: Boolean) {
        // No notify call is made here, so rows switch layout only when the caller triggers a
        // rebind.
        this.gridMode = gridMode
    }

    public fun refreshUnits() {
        for (i in 0 until members.size) {
            // Each row gets the update_unit payload, so the unit text is rebound after the
            // subclass unit changes.
            this.notifyItemChanged(i, "update_unit")
        }
    }
}
