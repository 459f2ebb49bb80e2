/*
 * Binds each paged contact through data binding and gives the row a click that hands that contact
 * to the caller; rows are matched across pages by id.
 */
package br.com.renrozo.phonecorp.view.contactlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.databinding.AdapterPublicContactBinding
import br.com.renrozo.phonecorp.models.user.PublicContact

/**
 * The directory's pages of people; a tap on a row calls onClick with its contact.
 */
class ContactAdapter(private val onClick: (PublicContact) -> Unit) :
    PagingDataAdapter<PublicContact, ContactAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: AdapterPublicContactBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AdapterPublicContactBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * getItem can return null for a placeholder row, which gets a null contact and a click
         * that does nothing.
         */
        val contact = getItem(position)
        holder.binding.contact = contact
        /**
         * Applies the binding now rather than on the next frame, so a recycled row does not
         * briefly show the previous contact.
         */
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { contact?.let(onClick) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<PublicContact>() {
            override fun areItemsTheSame(oldItem: PublicContact, newItem: PublicContact) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: PublicContact, newItem: PublicContact) = oldItem == newItem
        }
    }
}
