package br.com.renrozo.phonecorp.view.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import br.com.renrozo.phonecorp.R

/**
 * The view of one module tab: the module's icon, its title and its unread count.
 */
class ModuleTabHolder(parent: ViewGroup?) {
    val view: View = LayoutInflater.from(parent!!.context).inflate(R.layout.tab_module, parent, false)
    private val icon: ImageView = view.findViewById(R.id.iv_tab_icon)!!
    private val title: TextView = view.findViewById(R.id.tv_tab_title)!!
    private val badge: TextView = view.findViewById(R.id.tv_tab_badge)!!

    fun bind(iconResource: Int, text: CharSequence?, count: Int) {
        icon.setImageResource(iconResource)
        title.text = text
        setBadge(count)
    }

    /** Shows the count, or nothing when it is 0. */
    fun setBadge(count: Int) {
        badge.text = if (count > 99) "99+" else count.toString()
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /** What the home does with a module that is a link rather than a screen. */
    interface ModuleTabListener {
        fun onCustomTabClick(url: String)
    }
}
