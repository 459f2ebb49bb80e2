/*
 * Lists the modules passed in its arguments as rows of icon, name and count, and opens a module
 * screen for the row tapped. newInstance packs three parallel lists (types, names, icons) into the
 * arguments, and the lazy properties read them back. The adapter indexes all three by row
 * position, so they must stay in the same order. While the fragment is resumed, a registered
 * receiver asks the adapter to redraw, and each redrawn row reads its count again from
 * BadgeManager.
 */
package br.com.renrozo.phonecorp.view.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.data.domain.Channel
import br.com.renrozo.phonecorp.services.BadgeManager
import br.com.renrozo.phonecorp.view.ModuleFragment
import br.com.renrozo.phonecorp.viewmodel.ModuleViewModel

/**
 * The home's "more" tab: the modules that don't fit in the tabs, each with its icon and count,
 * each opening ModuleActivity with its module_id and module_name. The LIST_MENU broadcast redraws
 * the counts.
 */
class MoreFragment : ModuleFragment() {
    /**
     * Lazy, so the arguments are read on first use, after newInstance has set them; a missing list
     * reads as empty, which gives an empty list.
     */
    private val types by lazy { requireArguments().getStringArrayList(ARG_TYPES).orEmpty() }
    private val names by lazy { requireArguments().getStringArrayList(ARG_NAMES).orEmpty() }
    /**
     * May be shorter than types; getView then falls back to ic_more for the rows that have no
     * icon.
     */
    private val icons by lazy { requireArguments().getIntegerArrayList(ARG_ICONS).orEmpty() }
    /**
     * Null until onCreateView, so a broadcast or onResume before the view exists does nothing.
     */
    private var adapter: BaseAdapter? = null

    private val listReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Changes no data; each redrawn row asks BadgeManager for its count again.
            adapter?.notifyDataSetChanged()
        }
    }

    override fun getModuleId(): String = MODULE_ID

    override fun getIconResource(): Int = R.drawable.ic_more

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root must be the ListView itself, or this cast throws.
        val list = inflater.inflate(R.layout.fragment_more, container, false) as ListView
        adapter = object : BaseAdapter() {
            override fun getCount() = types.size
            override fun getItem(position: Int) = types[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // A recycled row is reused, and every child is bound again below, so no earlier
                // row's values stay.
                val row = convertView ?: inflater.inflate(R.layout.item_more_module, parent, false)
                // With 3 types and 2 icons, row 2 shows ic_more.
                row.findViewById<ImageView>(R.id.iv_more_icon)!!.setImageResource(icons.getOrElse(position) { R.drawable.ic_more })
                row.findViewById<TextView>(R.id.tv_more_title)!!.text = names[position]
                val count = BadgeManager.getCount(types[position], parent.context)
                row.findViewById<TextView>(R.id.tv_more_badge)!!.apply {
                    text = count.toString()
                    // A count of 0 or less hides the badge.
                    visibility = if (count > 0) View.VISIBLE else View.GONE
                }
                return row
            }
        }
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ -> open(position) }
        return list
    }

    private fun open(position: Int) {
        // The activity is named by a string, resolved in this app's package.
        val intent = Intent().setClassName(requireContext(), MODULE_ACTIVITY)
            .putExtra(ModuleViewModel.EXTRA_MODULE_ID, types[position])
            .putExtra(ModuleViewModel.EXTRA_MODULE_NAME, names[position])
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }

    override fun onResume() {
        super.onResume()
        // Not exported, so broadcasts from other apps are not received; this registration pairs
        // with the unregister in onPause.
        ContextCompat.registerReceiver(requireContext(), listReceiver, IntentFilter(LIST_MENU), ContextCompat.RECEIVER_NOT_EXPORTED)
        // Counts may have changed while paused, when no receiver was listening.
        adapter?.notifyDataSetChanged()
    }

    override fun onPause() {
        requireContext().unregisterReceiver(listReceiver)
        super.onPause()
    }

    companion object {
        const val MODULE_ID = "more"
        const val LIST_MENU = "LIST_MENU"
        private const val MODULE_ACTIVITY = "br.com.renrozo.phonecorp.view.ModuleActivity"
        private const val ARG_TYPES = "types"
        private const val ARG_NAMES = "names"
        private const val ARG_ICONS = "icons"

        @JvmStatic
        fun newInstance(modules: List<Channel>, icons: List<Int>) = MoreFragment().apply {
            arguments = Bundle().apply {
                // A null type or name becomes "", so both lists keep one entry per channel, in the
                // channels' order.
                putStringArrayList(ARG_TYPES, ArrayList(modules.map { it.type.orEmpty() }))
                putStringArrayList(ARG_NAMES, ArrayList(modules.map { it.name.orEmpty() }))
                // Copied as given; its length is not checked against the modules'.
                putIntegerArrayList(ARG_ICONS, ArrayList(icons))
            }
        }
    }
}
