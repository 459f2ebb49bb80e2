package br.com.renrozo.phonecorp.viewmodel.feed

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.data.database.DatabaseFeed
import br.com.renrozo.phonecorp.data.database.asDomainModel
import br.com.renrozo.phonecorp.data.domain.Feed
import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import br.com.renrozo.phonecorp.data.domain.asOldMedia
import br.com.renrozo.phonecorp.models.News
import br.com.renrozo.phonecorp.models.Poll
import br.com.renrozo.phonecorp.models.Video
import br.com.renrozo.phonecorp.repository.feed.FeedRemoteMediator
import br.com.renrozo.phonecorp.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The feed tab: its cards, paged from the `feed` table that FeedRemoteMediator fills from the
 * server, and the changes to them. A change made on a card (a reaction, comments, a vote, a like)
 * is stored in the table, redraws the card (mFeedPositionChanged) and goes to the card's own tab
 * (the *ChangedInFeedModule events); a change that comes from that tab is only stored and redrawn.
 */
class FeedViewModel(application: Application) : BaseViewModel(application) {
    private val database = PhonecorpApplication.getDatabase()
    private var sectionFilter: String? = null

    private val positionChanged = MutableLiveData<Int>()
    val mFeedPositionChanged: LiveData<Int> = positionChanged
    val newsChangedInFeedModule = MutableLiveData<Intent>()
    val videoChangedInFeedModule = MutableLiveData<Intent>()
    val pollChangedInFeedModule = MutableLiveData<Intent>()

    @OptIn(ExperimentalPagingApi::class)
    fun loadFeed(sectionId: Int?): Flow<PagingData<Feed>> {
        val filter = if (sectionId == null || sectionId == 0) null else "%\"$sectionId\"%"
        sectionFilter = filter
        return Pager(
            config = PagingConfig(pageSize = FeedRemoteMediator.PAGE_SIZE, enablePlaceholders = true),
            remoteMediator = FeedRemoteMediator(sectionId, database),
            pagingSourceFactory = {
                if (filter == null) database.feedDao().getAll() else database.feedDao().getAllBySection(filter)
            }
        ).flow.map { page -> page.map { it.asDomainModel() } }
    }

    /** A news card changed: `extra_news` (the news as it now is) and/or `extra_id` with `qty` comments added. */
    @JvmOverloads
    fun updateNewsCard(data: Intent, fromOtherModule: Boolean = false) {
        val news: News? = data.getParcelableExtra("extra_news")
        val id = news?.id ?: data.getIntExtra("extra_id", 0)
        if (!fromOtherModule) newsChangedInFeedModule.value = data
        update(NEWS, id) { card ->
            news?.let {
                card.comentarios = it.comments
                card.likes = it.totalReactions
                card.usuarios_like = it.liked
                card.userReacted = it.userReacted
                card.topReactions = it.topReactions
            }
            card.comentarios += data.getIntExtra("qty", 0)
        }
    }

    /** A video card changed: `video` (the video as it now is) and/or `extra_id` with `qty` comments added. */
    @JvmOverloads
    fun updateVideoCard(data: Intent, fromOtherModule: Boolean = false) {
        val video: Video? = data.getParcelableExtra("video")
        val id = video?.id ?: data.getIntExtra("extra_id", 0)
        if (!fromOtherModule) videoChangedInFeedModule.value = data
        update(VIDEOS, id) { card ->
            video?.let {
                card.comentarios = it.comments
                card.likes = it.totalReactions
                card.usuarios_like = it.liked
                card.userReacted = it.userReacted
                card.topReactions = it.topReactions
            }
            card.comentarios += data.getIntExtra("qty", 0)
        }
    }

    /** A poll card changed: `poll` (after a vote or a like) and/or `extra_id` with `qty` comments added. */
    @JvmOverloads
    fun updatePollCard(data: Intent, fromOtherModule: Boolean = false) {
        val poll: Poll? = data.getParcelableExtra("poll")
        val id = poll?.id ?: data.getIntExtra("extra_id", 0)
        if (!fromOtherModule) pollChangedInFeedModule.value = data
        update(POLLS, id) { card ->
            poll?.let {
                card.comentarios = it.comments ?: card.comentarios
                card.likes = it.totalReactions ?: card.likes
                card.usuarios_like = it.userLiked ?: card.usuarios_like
                card.votou = it.userVoted
                card.exibir_resultados = it.showResults
                card.respostas = it.answers
                card.userReacted = it.userReacted
                card.topReactions = it.topReactions
            }
            card.comentarios += data.getIntExtra("qty", 0)
        }
    }

    /**
     * The user reacted on a card of the module (Feed.modulo): the card keeps the reaction, and the
     * item, as the card now is, goes to its own tab.
     */
    fun updateItem(reaction: Reaction?, topReactions: List<ReactionCount>, itemId: Int, totalReactions: Int, module: String?) {
        module ?: return
        update(module, itemId) { card ->
            card.userReacted = reaction
            card.topReactions = topReactions
            card.likes = totalReactions
            val item = card.asDomainModel()
            withContext(Dispatchers.Main) {
                when (module) {
                    NEWS -> newsChangedInFeedModule.value = Intent().putExtra("extra_news", item.asNews())
                    VIDEOS -> videoChangedInFeedModule.value = Intent().putExtra("video", item.asVideo())
                    POLLS -> pollChangedInFeedModule.value = Intent().putExtra("poll", item.asPoll())
                }
            }
        }
    }

    /** Changes the stored card of the module with this server id, if the feed has it, and redraws it. */
    private fun update(module: String, id: Int, change: suspend (DatabaseFeed) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = database.feedDao()
            val card = dao.findByModule(id, module) ?: return@launch
            change(card)
            dao.update(card)
            positionChanged.postValue(dao.countBefore(card.id, sectionFilter))
        }
    }

    private fun Feed.asNews() = News(
        id = id, title = titulo, body = noticia, caption = legenda, date = datahora, status = status,
        totalReactions = likes, authorId = usuarios_id, liked = usuarios_like, comments = comentarios,
        author = autor, ordem = ordem, image = imagem?.asOldMedia(), share = share, highlighted = destacado,
        userReacted = userReacted, topReactions = topReactions,
    )

    private fun Feed.asVideo() = Video().also {
        it.id = id
        it.title = titulo
        it.url = url
        it.date = datahora
        it.status = status
        it.author = autor
        it.image = imagem?.asOldMedia()
        it.origin = origem
        it.ordem = ordem
        it.totalReactions = likes
        it.liked = usuarios_like
        it.comments = comentarios
        it.share = share
        it.highlighted = destacado
        it.userReacted = userReacted
        it.topReactions = topReactions
    }

    private fun Feed.asPoll() = Poll(
        id = id, question = pergunta, status = status, date = datahora, userId = usuarios_id, order = ordem,
        showResults = exibir_resultados, totalReactions = likes, userLiked = usuarios_like, comments = comentarios,
        userVoted = votou, author = autor, answers = respostas, highlighted = destacado,
        topReactions = topReactions, userReacted = userReacted,
    )

    companion object {
        const val NEWS = "noticias"
        const val VIDEOS = "videos"
        const val POLLS = "enquetes"
    }
}
