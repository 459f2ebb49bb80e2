/*
 * Declares the post cache operations: non-suspending inserts, update, delete and lookups; a
 * suspending clear; and a PagingSource that serves all cached posts.
 */
package br.com.renrozo.phonecorp.dao

import androidx.paging.PagingSource
import br.com.renrozo.phonecorp.models.post.Post

interface PostDAO {
    fun insert(content: Post)

    fun insertAll(items: List<Post>)

    fun insertAllPosts(content: List<Post>)

    fun update(post: Post)

    fun delete(id: Int): Int

    suspend fun clearPosts()

    fun getPosts(paging: Int): List<Post>

    fun findById(id: Int): Post?

    fun getAll(): PagingSource<Int, Post>
}
