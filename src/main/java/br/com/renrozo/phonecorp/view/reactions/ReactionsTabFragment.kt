/*
 * Pages the reactions to one item from ReactionsRepository into a list of rows, each showing a
 * name and a reaction. The module and id come from the arguments set by newInstance. The paged
 * flow is collected for as long as the view lives, and an empty text shows when a finished load
 * has no rows.
 */
package br.com.renrozo.phonecorp.view.reactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.data.database.DatabaseReaction
import br.com.renrozo.phonecorp.databinding.AdapterReactionBinding
import br.com.renrozo.phonecorp.databinding.FragmentReactionsTabBinding
import br.com.renrozo.phonecorp.repository.reactions.ReactionsRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The people who reacted to an item, each with the reaction given, paged from the server through
 * the database.
 */
class ReactionsTabFragment : Fragment() {
    /**
     * The fragment owns the adapter, so it outlives a recreated view. Each new view attaches it
     * again and collects the flow again.
     */
    private val adapter = ReactionsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentReactionsTabBinding.inflate(inflater, container, false)
        binding.rvReactions.layoutManager = LinearLayoutManager(requireContext())
        binding.rvReactions.adapter = adapter
        // Runs on every load state change.
        adapter.addLoadStateListener { states ->
            val empty = states.refresh is LoadState.NotLoading && adapter.itemCount == 0
            // NotLoading excludes both Loading and Error, so the empty text stays hidden while
            // loading and after a failure.
            binding.tvEmpty.visibility = if (empty) View.VISIBLE else View.GONE
        }
        // The arguments use the activity's extra names as keys. The module is required; a missing
        // id reads as 0.
        val module = requireArguments().getString(ReactionsActivity.EXTRA_MODULE)!!
        val id = requireArguments().getInt(ReactionsActivity.EXTRA_ID)
        // The scope is tied to the view's lifecycle, so collection stops when the view is
        // destroyed. collectLatest drops an unfinished submit when new paged data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            ReactionsRepository(PhonecorpApplication.getDatabase()).getReactions(module, id).collectLatest {
                adapter.submitData(it)
            }
        }
        return binding.root
    }

    class ReactionsAdapter : PagingDataAdapter<DatabaseReaction, ReactionsAdapter.Holder>(DIFF) {
        /**
         * Keeps the row binding so onBindViewHolder reaches the views without lookups.
         */
        class Holder(val binding: AdapterReactionBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(AdapterReactionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            /**
             * A row that is not loaded yet is null and shows blank texts.
             */
            val reaction = getItem(position)
            holder.binding.tvName.text = reaction?.userName
            holder.binding.tvReaction.text = reaction?.reactionType
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<DatabaseReaction>() {
            // Rows are matched by reaction id, and their contents by equality.
            override fun areItemsTheSame(oldItem: DatabaseReaction, newItem: DatabaseReaction) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: DatabaseReaction, newItem: DatabaseReaction) = oldItem == newItem
        }

        /**
         * Use this instead of the constructor, because onCreateView requires both arguments.
         */
        fun newInstance(module: String, id: Int) = ReactionsTabFragment().apply {
            arguments = Bundle().apply {
                putString(ReactionsActivity.EXTRA_MODULE, module)
                putInt(ReactionsActivity.EXTRA_ID, id)
            }
        }
    }
}
