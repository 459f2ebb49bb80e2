package br.com.renrozo.phonecorp.dao

import androidx.paging.PagingSource
import br.com.renrozo.phonecorp.data.database.DatabaseFeed

interface FeedDao {
    fun insertAll(content: List<DatabaseFeed>)

    fun insert(content: DatabaseFeed)

    fun update(feed: DatabaseFeed)

    suspend fun clearFeed()

    fun findById(id: Int): DatabaseFeed?

    fun getAll(): PagingSource<Int, DatabaseFeed>

    fun getAllBySection(sectionId: String?): PagingSource<Int, DatabaseFeed>
}
