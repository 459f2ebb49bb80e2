/*
 * Declares the news cache operations: non-suspending inserts, update, delete and list reads; a
 * suspending clear; an RxJava Single lookup by id; and PagingSource queries over all news or over
 * one section.
 */
package br.com.renrozo.phonecorp.dao

import androidx.paging.PagingSource
import br.com.renrozo.phonecorp.models.News
import io.reactivex.Single

interface NewsDAO {
    fun insert(content: News)

    fun insertAll(items: List<News>)

    fun insertAllNews(content: List<News>)

    fun update(news: News)

    fun deleteAll(): Int

    suspend fun clearNews()

    fun getAll(): List<News>

    fun getAllPaginated(start: Int, limit: Int): List<News>

    fun getAllPaginated(start: Int, limit: Int, sectionId: Int): List<News>

    fun get(id: Int): Single<News>

    fun findById(id: Int): News?

    fun getAllNews(): PagingSource<Int, News>

    fun getAllBySection(sectionId: String?): PagingSource<Int, News>
}
