/*
 * Binds a plain list of episodes to rows and redraws every row whenever the list is replaced,
 * without computing a diff. formatTime in the companion also formats the player screen's times.
 */
package br.com.renrozo.phonecorp.view.podcast

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.data.domain.Episode
import br.com.renrozo.phonecorp.databinding.AdapterPodcastEpisodeBinding
import br.com.renrozo.phonecorp.util.DateUtils
import java.util.Locale

/**
 * The episodes of a podcast: title, date and length; a tap gives the episode.
 */
class PodcastEpisodeAdapter(private val onClick: (Episode) -> Unit) :
    RecyclerView.Adapter<PodcastEpisodeAdapter.Holder>() {

    class Holder(val binding: AdapterPodcastEpisodeBinding) : RecyclerView.ViewHolder(binding.root)

    var episodes: List<Episode> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = episodes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(AdapterPodcastEpisodeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val episode = episodes[position]
        holder.binding.tvEpisodeTitle.text = episode.title
        holder.binding.tvEpisodeDate.text = DateUtils.dateToFormattedString(episode.date)
        // The ×1000 turns episode.duration into the milliseconds that formatTime takes: 95 becomes
        // 95000 and shows as "1:35".
        holder.binding.tvEpisodeDuration.text = formatTime(episode.duration * 1000)
        holder.itemView.setOnClickListener { onClick(episode) }
    }

    companion object {
        /** "m:ss" of a time in milliseconds. */
        @JvmStatic
        fun formatTime(millis: Int): String {
            val seconds = millis / 1000
            // Minutes are not wrapped into hours, so 3725000 ms is 3725 s and shows as "62:05".
            // Locale.ROOT keeps the digits the same in every device locale.
            return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60)
        }
    }
}
