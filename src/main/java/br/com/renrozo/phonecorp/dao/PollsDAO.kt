/*
 * Declares the poll cache operations: non-suspending inserts, update, deletes and lookups by id or
 * paging number; a suspending clear; and a PagingSource over all polls.
 */
package br.com.renrozo.phonecorp.dao

import androidx.paging.PagingSource
import br.com.renrozo.phonecorp.models.Poll

interface PollsDAO {
    fun insert(content: Poll)

    fun insertAll(items: List<Poll>)

    fun insertAllPolls(content: List<Poll>)

    fun update(poll: Poll)

    fun delete(id: Int): Int

    fun deleteAll(): Int

    suspend fun clearPolls()

    fun getPolls(paging: Int): List<Poll>

    fun get(id: Int): Poll?

    fun findById(id: Int): Poll?

    fun getAll(): PagingSource<Int, Poll>
}
