/*
 * Turns paged Feed items into news, video or poll rows. getItemViewType maps each item's modulo to
 * a view type, onCreateViewHolder inflates the matching holder, and onBindViewHolder converts the
 * Feed into that holder's own model and wires its callbacks to the listeners set from outside.
 * Those listeners are lateinit, so setListener, addReactionBubbleListener and
 * addOnReactionChangedListener must run before rows are bound or clicked. Reaction changes come
 * back from rows through reactionsOf or the public onReactionChanged. They are written into every
 * matching Feed in the current snapshot and then passed on to the OnFeedReactionChanged listener.
 */
package br.com.renrozo.phonecorp.view.feed.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.data.domain.Feed
import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import br.com.renrozo.phonecorp.data.domain.ReactionOption
import br.com.renrozo.phonecorp.data.domain.asOldMedia
import br.com.renrozo.phonecorp.models.News
import br.com.renrozo.phonecorp.models.Poll
import br.com.renrozo.phonecorp.models.Video
import br.com.renrozo.phonecorp.old.app.model.Media
import br.com.renrozo.phonecorp.view.components.OnFeedReactionChanged
import br.com.renrozo.phonecorp.view.components.OnReactionBubbleOpen
import br.com.renrozo.phonecorp.view.components.OnReactionChanged
import br.com.renrozo.phonecorp.view.news.adapter.NewsItemListener
import br.com.renrozo.phonecorp.view.news.adapter.NewsViewHolder
import br.com.renrozo.phonecorp.view.polls.holder.PollItemListener
import br.com.renrozo.phonecorp.view.polls.holder.PollViewHolder
import br.com.renrozo.phonecorp.view.videos.adapter.VideoItemListener
import br.com.renrozo.phonecorp.view.videos.adapter.VideosViewHolder

/**
 * Paged feed adapter with one view type per module. It also takes the reaction callback of
 * every row it binds (reactionsOf, which adds the card's module).
 */
class FeedAdapter : PagingDataAdapter<Feed, FeedAdapter.FeedViewHolder>(FEED_COMPARATOR),
    OnReactionChanged {

    /**
     * Read only inside row callbacks, so a click before setListener throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFeedListener: FeedListener
    /**
     * News rows receive this object itself at bind time, so it must be set before the first news
     * row binds. Video and poll rows read it only when their bubble fires, so they see a later
     * replacement.
     */
    lateinit var onReactionBubbleOpen: OnReactionBubbleOpen
    /**
     * Called once per matching snapshot item from the private onReactionChanged, so it must be set
     * before any row reports a reaction.
     */
    lateinit var onReactionChanged: OnFeedReactionChanged

    companion object {
        /**
         * Identity is the id alone, with no module check. Contents use Feed's equality, so any
         * changed field redraws the row.
         */
        private val FEED_COMPARATOR = object : DiffUtil.ItemCallback<Feed>() {
            override fun areItemsTheSame(
                oldItem: Feed,
                newItem: Feed
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: Feed,
                newItem: Feed
            ): Boolean {
                return newItem == oldItem
            }
        }

        /**
         * These sit apart from 0, the base class's default view type, which getItemViewType
         * returns for unknown modules.
         */
        const val MODULE_NOTICIA = 1001
        const val MODULE_VIDEO = 1002
        const val MODULE_ENQUETE = 1003
    }

    /**
     * Shared by every row and passed as is to each holder's bind. It stays null until the first
     * updateReactionOptions call.
     */
    var reactionOptions: List<ReactionOption>? = null
    /**
     * Each list records holders as they are bound; the `in` check stops a rebound holder from
     * being added twice.
     */
    var videoHolders: MutableList<VideosViewHolder> = mutableListOf()
    var newsHolders: MutableList<NewsViewHolder> = mutableListOf()
    var pollHolders: MutableList<PollViewHolder> = mutableListOf()

    fun setListener(feedListener: FeedListener) {
        this.mFeedListener = feedListener
        // Each new page of cards tells the listener the list changed.
        addOnPagesUpdatedListener { feedListener.currentListChanged() }
    }

    /**
     * Replaces the bubble listener; see the field for which rows pick up a replacement.
     */
    fun addReactionBubbleListener(listener: OnReactionBubbleOpen) {
        this.onReactionBubbleOpen = listener
    }

    fun addOnReactionChangedListener(listener: OnFeedReactionChanged) {
        this.onReactionChanged = listener
    }

    /**
     * Unknown modules and null items, as paging placeholders return, fall back to the base type,
     * which onCreateViewHolder turns into a news row.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.modulo?.let {
            when (it) {
                "noticias" -> MODULE_NOTICIA
                "videos" -> MODULE_VIDEO
                "enquetes" -> MODULE_ENQUETE
                else -> super.getItemViewType(position)
            }
        } ?: super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder {
        // The else branch covers the fallback type, so a card of unknown module is inflated and
        // later bound as news.
        return when (viewType) {
            MODULE_NOTICIA -> createNewsViewHolder(parent)
            MODULE_VIDEO -> createVideoViewHolder(parent)
            MODULE_ENQUETE -> createPollViewHolder(parent)
            else -> createNewsViewHolder(parent)
        }
    }

    private fun createNewsViewHolder(parent: ViewGroup): FeedViewHolder {
        // Inflated with attachToRoot false because RecyclerView adds the view to the parent
        // itself.
        val view =
            LayoutInflater.from(parent.context).inflate(NewsViewHolder.getLayoutId(0), parent, false)
        return NewsViewHolder(view)
    }

    private fun createVideoViewHolder(parent: ViewGroup): FeedViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(VideosViewHolder.getLayoutId(0), parent, false)
        return VideosViewHolder(view)
    }

    private fun createPollViewHolder(parent: ViewGroup): FeedViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_poll, parent, false)
        return PollViewHolder(view)
    }

    override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
        // A null item, such as a placeholder not yet loaded, leaves the holder without a bind.
        val feed: Feed? = getItem(position)

        feed?.let {
            when {
                // Dispatch is by the holder's class, which onCreateViewHolder chose from the view
                // type.
                holder is VideosViewHolder -> {
                    bindVideo(holder, feed)
                }
                holder is NewsViewHolder -> bindNews(holder, feed)
                holder is PollViewHolder -> bindPoll(holder, feed)
            }
        }
    }

    private fun bindVideo(holder: VideosViewHolder, feed: Feed) {
        // Copies Feed fields into a Video one by one: likes becomes totalReactions and
        // usuarios_like becomes liked, with similar renaming for news and polls.
        val video = Video()
        video.id = feed.id
        video.title = feed.titulo
        video.url = feed.url
        video.date = feed.datahora
        video.status = feed.status
        video.author = feed.autor
        video.sectionIds = null
        // A Feed without imagem gets an empty one: the holder needs an image to load.
        video.image = feed.imagem?.asOldMedia() ?: Media("")
        video.origin = feed.origem
        video.ordem = feed.ordem
        video.totalReactions = feed.likes
        video.liked = feed.usuarios_like
        video.comments = feed.comentarios
        video.share = feed.share
        video.highlighted = feed.destacado
        video.userReacted = feed.userReacted
        video.topReactions = feed.topReactions
        // The listener objects forward each click to mFeedListener, looked up when the click
        // happens and not at bind time.
        holder.bind(
            video, reactionOptions, object : VideoItemListener {
                override fun onItemClicked(video: Video) {
                    mFeedListener.onItemVideoClicked(video)
                }

                override fun onCommentsVideoItemClicked(videoId: Int, videoJson: String) {
                    mFeedListener.onCommentsVideoItemClicked(videoId, videoJson)
                }

                override fun onLikesVideoItemClicked(data: Intent) {
                    mFeedListener.onLikesVideoItemClicked(data)
                }

                override fun onShareVideosItemClicked(data: Intent) {
                    mFeedListener.onShareVideosItemClicked(data)
                }
            }, object : OnReactionBubbleOpen {
                override fun onVisibilityChanged(enable: Boolean) {
                    onReactionBubbleOpen.onVisibilityChanged(enable)
                }
            },
            reactionsOf(feed)
        )
        if (holder !in videoHolders) videoHolders.add(holder)
    }

    private fun bindNews(holder: NewsViewHolder, feed: Feed) {
        // Builds News directly from the Feed, with body taken from noticia and caption from
        // legenda.
        holder.bind(
            News(
                id = feed.id,
                title = feed.titulo,
                body = feed.noticia,
                caption = feed.legenda,
                date = feed.datahora,
                status = feed.status,
                totalReactions = feed.likes,
                authorId = feed.usuarios_id,
                liked = feed.usuarios_like,
                comments = feed.comentarios,
                sectionIds = null,
                author = feed.autor,
                image = feed.imagem?.asOldMedia() ?: Media(""),
                share = feed.share,
                highlighted = feed.destacado,
                userReacted = feed.userReacted,
                topReactions = feed.topReactions,
            ),
            reactionOptions,
            onReactionBubbleOpen,
            reactionsOf(feed)
        )
        // Click callbacks are set in a separate call after bind, and each forwards to
        // mFeedListener.
        holder.bindListener(object : NewsItemListener {
            override fun onItemClicked(news: News) {
                mFeedListener.onItemNewsClicked(news)
            }

            override fun onCommentsNewsItemClicked(newsId: Int, newsJson: String) {
                mFeedListener.onCommentsNewsItemClicked(newsId, newsJson)
            }

            override fun onLikesNewsItemClicked(data: Intent) {
                mFeedListener.onLikesNewsItemClicked(data)
            }

            override fun onShareNewsItemClicked(data: Intent) {
                mFeedListener.onShareNewsItemClicked(data)
            }
        })
        if (holder !in newsHolders) newsHolders.add(holder)
    }

    private fun bindPoll(holder: PollViewHolder, feed: Feed) {
        // Poll takes the poll-only fields: pergunta as question, votou as userVoted,
        // exibir_resultados as showResults and respostas as answers. No image is set.
        val poll = Poll()
        poll.id = feed.id
        poll.question = feed.pergunta
        poll.status = feed.status
        poll.date = feed.datahora
        poll.userId = feed.usuarios_id
        poll.order = feed.ordem
        poll.showResults = feed.exibir_resultados
        poll.totalReactions = feed.likes
        poll.userLiked = feed.usuarios_like
        poll.comments = feed.comentarios
        poll.userVoted = feed.votou
        poll.author = feed.autor
        poll.answers = feed.respostas
        poll.highlighted = feed.destacado
        poll.userReacted = feed.userReacted
        poll.topReactions = feed.topReactions
        holder.bind(
            poll,
            reactionOptions,
            object : PollItemListener {
                override fun onVoteClick(poll: Poll) {
                    mFeedListener.onVotePollClick(poll)
                }

                override fun onShowResultsClick(poll: Poll) {
                    mFeedListener.onShowResultsPollClick(poll)
                }

                override fun onLikesClicked(data: Intent) {
                    mFeedListener.onLikesPollClicked(data)
                }

                override fun onCommentsClicked(data: Intent) {
                    mFeedListener.onCommentsPollClicked(data)
                }
            }, object : OnReactionBubbleOpen {
                override fun onVisibilityChanged(enable: Boolean) {
                    onReactionBubbleOpen.onVisibilityChanged(enable)
                }
            },
            reactionsOf(feed)
        )
        if (holder !in pollHolders) pollHolders.add(holder)
    }

    fun updateReactionOptions(reactionOptions: List<ReactionOption>) {
        // Example: null to list A stores A without a redraw; A to a different list B stores B and
        // rebinds all rows; A to an equal list changes nothing, since List == compares elements.
        when {
            this.reactionOptions == null -> {
                this.reactionOptions = reactionOptions
            }
            this.reactionOptions != reactionOptions -> {
                this.reactionOptions = reactionOptions
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Common base that lets onCreateViewHolder return any of the three holders, so each of them
     * must extend it.
     */
    abstract class FeedViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The null module makes the private overload update the item with this id in every module. For
     * example, news 7 and poll 7 both change and the listener is called twice.
     */
    override fun onReactionChanged(reaction: Reaction?, topReactions: List<ReactionCount>, itemId: Int, totalReactions: Int) =
        onReactionChanged(reaction, topReactions, itemId, totalReactions, null)

    /** A card's reaction callback, which names the card's module: ids repeat across modules. */
    private fun reactionsOf(card: Feed) = OnReactionChanged { reaction, topReactions, itemId, totalReactions ->
        onReactionChanged(reaction, topReactions, itemId, totalReactions, card.modulo)
    }

    /**
     * Scans the whole snapshot, not just visible rows. It writes the new values into the cached
     * Feed in place, so a later rebind shows them without new paging data. Each matching item of
     * the module (of any module when it is null) is forwarded once with its modulo.
     */
    private fun onReactionChanged(
        reaction: Reaction?,
        topReactions: List<ReactionCount>,
        itemId: Int,
        totalReactions: Int,
        module: String?
    ) {
        // The size counts placeholders too. Their getItem result is null, and the null check skips
        // them.
        val size = snapshot().size
        for (index in 0 until size) {
            val feed = getItem(index)
            if (feed != null && feed.id == itemId && (module == null || feed.modulo == module)) {
                feed.userReacted = reaction
                feed.topReactions = topReactions
                feed.likes = totalReactions
                // Passes feed.modulo rather than the module argument, so the listener gets the
                // item's own module even when the call came without one.
                onReactionChanged.onReactionChanged(
                    reaction,
                    topReactions,
                    itemId,
                    totalReactions,
                    feed.modulo
                )
            }
        }
    }
}
