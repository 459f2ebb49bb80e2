/*
 * Declares the reaction cache: a suspending batch insert, a suspending clear for one content, and
 * a PagingSource over the reactions of a single module and content id.
 */
package br.com.renrozo.phonecorp.dao

import androidx.paging.PagingSource
import br.com.renrozo.phonecorp.data.database.DatabaseReaction

interface ReactionsDAO {
    suspend fun insertAll(items: List<DatabaseReaction>)

    suspend fun clearReactionsByByContent(module: String, contentId: Int)

    fun getReactions(module: String, contentId: Int): PagingSource<Int, DatabaseReaction>
}
