package br.com.renrozo.phonecorp.dao

import androidx.paging.PagingSource
import br.com.renrozo.phonecorp.data.database.DatabaseFeed

interface FeedDao {
    fun insertAll(content: List<DatabaseFeed>)

    fun insert(content: DatabaseFeed)

    fun update(feed: DatabaseFeed)

    suspend fun clearFeed()

    fun findById(id: Int): DatabaseFeed?

    /** The card of one module with the server's id (ids repeat across modules). */
    fun findByModule(id: Int, modulo: String): DatabaseFeed?

    /** The position of the row with this local id in getAll (sectionId null) or getAllBySection. */
    fun countBefore(id: Long, sectionId: String?): Int

    fun getAll(): PagingSource<Int, DatabaseFeed>

    fun getAllBySection(sectionId: String?): PagingSource<Int, DatabaseFeed>
}
