/*
 * Declares the video cache's operations. These are single and bulk inserts, update, two ways to
 * clear, full lists, lists by start and limit with or without a section, lookup by id, and Paging
 * sources for all videos or one section.
 */
package br.com.renrozo.phonecorp.dao

import androidx.paging.PagingSource
import br.com.renrozo.phonecorp.models.Video

interface VideosDAO {
    fun insert(content: Video)

    fun insertAll(items: MutableList<Video>)

    fun insertAllVideos(content: List<Video>)

    fun update(video: Video)

    fun deleteAll(): Int

    suspend fun clearVideos()

    fun getAll(): List<Video>

    fun getAllPaginated(start: Int, limit: Int): List<Video>

    fun getAllPaginated(start: Int, limit: Int, sectionId: Int): List<Video>

    fun findById(id: Int): Video?

    fun getAllVideos(): PagingSource<Int, Video>

    fun getAllBySection(sectionId: String?): PagingSource<Int, Video>
}
