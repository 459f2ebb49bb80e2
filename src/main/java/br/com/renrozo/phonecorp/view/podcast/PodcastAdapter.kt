/*
 * Feeds a RecyclerView of podcasts through ListAdapter, which diffs each submitted list with DIFF
 * so only changed rows rebind. Each bound row takes its text and cover from the Podcast at its
 * position and passes that Podcast to the onClick given to the constructor.
 */
package br.com.renrozo.phonecorp.view.podcast

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.data.domain.Podcast
import br.com.renrozo.phonecorp.databinding.AdapterPodcastBinding
import br.com.renrozo.phonecorp.util.ResourceUtils

/**
 * The rows of the podcasts tab: cover, title and description; a tap gives the podcast.
 */
class PodcastAdapter(private val onClick: (Podcast) -> Unit) :
    ListAdapter<Podcast, PodcastAdapter.Holder>(DIFF) {

    class Holder(val binding: AdapterPodcastBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(AdapterPodcastBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val podcast = getItem(position)
        holder.binding.tvPodcastTitle.text = podcast.title
        holder.binding.tvPodcastDescription.text = podcast.description
        /**
         * Clearing the cover first stops a recycled row from keeping the previous podcast's image
         * when this podcast has no image.
         */
        holder.binding.ivPodcastCover.setImageDrawable(null)
        podcast.image?.let { ResourceUtils.setImageFeed(Uri.parse(it), holder.binding.ivPodcastCover) }
        holder.itemView.setOnClickListener { onClick(podcast) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Podcast>() {
            // Rows are matched by id, and a matched row is rebound only when equals finds a
            // change.
            override fun areItemsTheSame(oldItem: Podcast, newItem: Podcast) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Podcast, newItem: Podcast) = oldItem == newItem
        }
    }
}
