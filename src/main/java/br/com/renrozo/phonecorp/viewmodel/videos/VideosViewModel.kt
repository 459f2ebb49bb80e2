package br.com.renrozo.phonecorp.viewmodel.videos

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import br.com.renrozo.phonecorp.models.Video
import br.com.renrozo.phonecorp.repository.videos.VideosRepository
import br.com.renrozo.phonecorp.viewmodel.BaseViewModel
import br.com.renrozo.phonecorp.viewmodel.SectionsLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The videos tab: the paged videos of a section (cache first, then the server), the sections of
 * the module, and the changes its rows report (changedVideo).
 */
class VideosViewModel(application: Application) : BaseViewModel(application) {
    val changedVideo = MutableLiveData<Intent>()
    private val repository = VideosRepository(PhonecorpApplication.getDatabase())
    private val sections = SectionsLoader(MODULE, disposables, error)

    /** Set when the sections were loaded: the host reloads its section filter. */
    val hasSections = sections.hasSections

    /** The section filtered by when it is no longer among the module's sections; 0 or unset otherwise. */
    val noItems = sections.noItems

    @OptIn(ExperimentalPagingApi::class)
    fun getVideos(sectionId: Int?): Flow<PagingData<Video>> {
        sections.check(sectionId)
        return repository.loadVideos(sectionId)
    }

    /** Stores the reaction the user just gave (null: removed) in the cached video. */
    fun updateItem(reaction: Reaction?, topReactions: List<ReactionCount>, itemId: Int, totalReactions: Int) {
        viewModelScope.launch { repository.updateItem(reaction, topReactions, itemId, totalReactions) }
    }

    companion object {
        const val MODULE = "videos"
    }
}
