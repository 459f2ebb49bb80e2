/*
 * Builds a paged stream of videos read from the local database, while a remote mediator keeps that
 * database filled for the same section, and writes reaction changes back onto one stored video.
 * loadVideos asks getFactory for a source factory chosen by section and wraps it in a Pager.
 * updateItem works on its own, off the main thread, through the same DAO.
 */
package br.com.renrozo.phonecorp.repository.videos

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import br.com.renrozo.phonecorp.models.Video
import br.com.renrozo.phonecorp.old.app.services.PhonecorpDatabase
import br.com.renrozo.phonecorp.repository.polls.InvalidatingPagingSourceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class VideosRepository (val database: PhonecorpDatabase) {

    companion object {
        /**
         * With 30 here, the first load asks for 30 / 3 = 10 items and later loads ask for 30.
         */
        const val PAGE_SIZE = 30
        const val STARTING_PAGE_INDEX = 0
    }

    @ExperimentalPagingApi
    fun loadVideos(sectionId: Int?): Flow<PagingData<Video>> {
        val factory = getFactory(sectionId)
        // prefetchDistance 1 requests the next page only when the reader is within one item of the
        // loaded edge; placeholders let the list show the full count before items arrive.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = 1,
                enablePlaceholders = true,
                initialLoadSize = PAGE_SIZE / 3
            ),
            remoteMediator = VideoRemoteMediator(sectionId, database),
            pagingSourceFactory = factory
        ).flow
    }

    @ExperimentalPagingApi
    private fun getFactory(sectionId: Int?): InvalidatingPagingSourceFactory<Int, Video> {
        // A null section and section 0 both mean every video, with no filter.
        return if (sectionId == null || sectionId == 0) {
            InvalidatingPagingSourceFactory {
                database.videosDAO().getAllVideos()
            }
        } else {
            InvalidatingPagingSourceFactory {
                // For section 7 the argument is %"7"%: the id in double quotes with % at both
                // ends, so as a LIKE pattern it would not match a stored "17".
                database.videosDAO().getAllBySection("%\"$sectionId\"%")
            }
        }
    }


    /**
     * When no video has itemId, the call does nothing; otherwise all three reaction fields are
     * replaced, and a null reaction is stored as null.
     */
    suspend fun updateItem(reaction: Reaction?, topReactions: List<ReactionCount>, itemId: Int, totalReactions: Int) {
        withContext(Dispatchers.IO) {
            val video = database.videosDAO().findById(itemId)
            if (video != null) {
                video.userReacted = reaction
                video.totalReactions = totalReactions
                video.topReactions = topReactions
                database.videosDAO().update(video)
            }
        }
    }
}
