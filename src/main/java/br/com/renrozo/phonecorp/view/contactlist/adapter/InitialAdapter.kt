/*
 * Shows the index letters from lists the caller submits, diffed against the previous list, and
 * reports taps on a letter.
 */
package br.com.renrozo.phonecorp.view.contactlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.databinding.AdapterInitialBinding

/**
 * The directory's A–Z index; a tap on a letter calls onClick with it.
 */
class InitialAdapter(private val onClick: (Initial) -> Unit) : ListAdapter<Initial, InitialAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: AdapterInitialBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AdapterInitialBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val initial = getItem(position)
        holder.binding.initial = initial
        holder.binding.executePendingBindings()
        /**
         * The listener gets the Initial as it was bound, including its selected flag at that time.
         */
        holder.itemView.setOnClickListener { onClick(initial) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Initial>() {
            // Identity is the letter alone, so when selected flips, e.g. ("B", false) to ("B",
            // true), the row counts as changed and is rebound in place instead of removed and
            // inserted.
            override fun areItemsTheSame(oldItem: Initial, newItem: Initial) = oldItem.letter == newItem.letter
            override fun areContentsTheSame(oldItem: Initial, newItem: Initial) = oldItem == newItem
        }
    }
}
