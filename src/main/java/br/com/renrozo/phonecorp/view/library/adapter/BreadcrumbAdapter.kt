package br.com.renrozo.phonecorp.view.library.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.R

/**
 * The path of folders opened in the library, from the top level: each level holds the folder's
 * "id" in [0] and its "nome" in [1]. The list is the caller's, who notifies its changes; a tap on a
 * crumb goes to the listener with its position.
 */
class BreadcrumbAdapter(
    private val items: MutableList<Array<Map<String, Any>>>,
    private val listener: BreadCrumbListener
) : RecyclerView.Adapter<BreadcrumbAdapter.Holder>() {

    interface BreadCrumbListener {
        fun onBreadClick(position: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val separator: View = view.findViewById(R.id.tv_separator)!!
        val crumb: TextView = view.findViewById(R.id.tv_crumb)!!
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_breadcrumb, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.separator.visibility = if (position == 0) View.GONE else View.VISIBLE
        holder.crumb.text = items[position][1]["nome"]?.toString()
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) listener.onBreadClick(at)
        }
    }
}
