package br.com.renrozo.phonecorp.view.main.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.data.domain.Channel
import br.com.renrozo.phonecorp.services.BadgeManager
import br.com.renrozo.phonecorp.view.ModuleFragment
import br.com.renrozo.phonecorp.view.library.LibraryFragment
import br.com.renrozo.phonecorp.view.main.MoreFragment
import br.com.renrozo.phonecorp.viewmodel.ModuleViewModel
import com.google.android.material.tabs.TabLayout

/**
 * The home's pages: one per channel, in the server's order, each the module's fragment. With more
 * than four modules, page 4 is the "more" list of the rest. Channels the app has no screen for are
 * left out. The fragments get the user-visible hint, which starts their loading when first shown.
 */
@Suppress("DEPRECATION")
class MainAdapter(fm: FragmentManager, private val context: Context, channels: List<Channel>) :
    FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    /** The channels shown as tabs, in order (the "more" tab's modules are not among them). */
    val modules: List<Channel>
    /** The channels in the "more" tab. */
    private val more: List<Channel>
    private val fragments = ArrayList<ModuleFragment>()
    private val holders = HashMap<Int, ModuleTabHolder>()
    private var libraryTitle: String? = null

    init {
        val shown = ArrayList<Channel>()
        val all = ArrayList<ModuleFragment>()
        for (channel in channels) {
            val fragment = ModuleViewModel.fragmentFor(channel.type) ?: continue
            shown.add(channel)
            all.add(fragment)
        }
        if (all.size > MORE) {
            modules = shown.subList(0, MORE).toList()
            more = shown.subList(MORE, shown.size).toList()
            fragments.addAll(all.subList(0, MORE))
            fragments.add(MoreFragment.newInstance(more, all.subList(MORE, all.size).map { it.iconResource }))
        } else {
            modules = shown
            more = emptyList()
            fragments.addAll(all)
        }
        fragments.forEach { it.setOnMainScreen() }
    }

    override fun getItem(position: Int): ModuleFragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * The page shown first gets its visible hint before this transaction attaches it (and its
     * onCreate hides it again), so it gets the hint once it is attached.
     */
    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        fragments.firstOrNull { it.isAdded && it.isMenuVisible && !it.userVisibleHint }?.userVisibleHint = true
    }

    override fun getPageTitle(position: Int): CharSequence? = getTitle(context, position)

    /** The toolbar's title for a page: the channel's name, "more", or the library's section. */
    fun getTitle(context: Context, position: Int): String? {
        if (position !in fragments.indices) return null
        val fragment = fragments[position]
        if (fragment is MoreFragment) return context.getString(R.string.mais)
        if (fragment is LibraryFragment && libraryTitle != null) return libraryTitle
        return modules[position].name
    }

    /** The library's title while a section filters it; null gives back the channel's name. */
    fun setLibraryTitle(title: String?) {
        libraryTitle = title
    }

    /** Gives every tab its icon, title and count. */
    fun setTabs(tabLayout: TabLayout) {
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            val holder = holders[i] ?: ModuleTabHolder(tabLayout).also { holders[i] = it }
            holder.bind(fragments[i].iconResource, modules.getOrNull(i)?.name.takeIf { fragments[i] !is MoreFragment }
                ?: context.getString(R.string.mais), badgeCount(i))
            if (tab.customView !== holder.view) {
                (holder.view.parent as? android.view.ViewGroup)?.removeView(holder.view)
                tab.customView = holder.view
            }
        }
    }

    /** Shows the tab's current count. */
    fun changeTabBadge(tabLayout: TabLayout, position: Int) {
        if (holders[position] == null) setTabs(tabLayout)
        holders[position]?.setBadge(badgeCount(position))
    }

    /** Clears the count of the tab being left (the "more" tab keeps its modules' counts). */
    fun clearBadge(tab: TabLayout.Tab, position: Int, context: Context) {
        if (position !in fragments.indices || fragments[position] is MoreFragment) return
        BadgeManager.removeCount(fragments[position].moduleId, context)
        holders[position]?.setBadge(0)
    }

    private fun badgeCount(position: Int): Int {
        if (position !in fragments.indices) return 0
        return if (fragments[position] is MoreFragment) {
            more.sumOf { BadgeManager.getCount(it.type, context) }
        } else {
            BadgeManager.getCount(fragments[position].moduleId, context)
        }
    }

    companion object {
        /** The index of the "more" tab. */
        const val MORE = 4
    }
}
