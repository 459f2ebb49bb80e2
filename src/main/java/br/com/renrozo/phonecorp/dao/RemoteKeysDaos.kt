/*
 * Declares six remote-key DAOs, one per paged content type. Each has the same suspending trio: a
 * batch insert of key rows, a lookup of one item's keys that may return null, and a clear of all
 * keys. The Java implementations in the document store a nullable previous and next key per item
 * with replace-on-conflict inserts and run writes in transactions.
 */
package br.com.renrozo.phonecorp.dao

import br.com.renrozo.phonecorp.data.database.CalendarEventRemoteKeys
import br.com.renrozo.phonecorp.data.database.NewsRemoteKeys
import br.com.renrozo.phonecorp.data.database.PollRemoteKeys
import br.com.renrozo.phonecorp.data.database.PostRemoteKeys
import br.com.renrozo.phonecorp.data.database.ReactionRemoteKeys
import br.com.renrozo.phonecorp.data.database.VideoRemoteKeys

interface CalendarEventRemoteKeysDao {
    suspend fun insertAll(keys: List<CalendarEventRemoteKeys>)

    suspend fun remoteKeysEventId(id: Int): CalendarEventRemoteKeys?

    suspend fun clearRemoteKeys()
}

/**
 * Its lookup is by reaction id, which matches the reactionId key column that its implementation
 * queries.
 */
interface ReactionRemoteKeysDao {
    suspend fun insertAll(keys: List<ReactionRemoteKeys>)

    suspend fun remoteKeysReactionId(id: Int): ReactionRemoteKeys?

    suspend fun clearRemoteKeys()
}

interface PollRemoteKeysDao {
    suspend fun insertAll(keys: List<PollRemoteKeys>)

    suspend fun remoteKeysItemId(id: Int): PollRemoteKeys?

    suspend fun clearRemoteKeys()
}

interface VideoRemoteKeysDao {
    suspend fun insertAll(keys: List<VideoRemoteKeys>)

    suspend fun remoteKeysItemId(id: Int): VideoRemoteKeys?

    suspend fun clearRemoteKeys()
}

interface NewsRemoteKeysDao {
    suspend fun insertAll(keys: List<NewsRemoteKeys>)

    suspend fun remoteKeysItemId(id: Int): NewsRemoteKeys?

    suspend fun clearRemoteKeys()
}

interface PostRemoteKeysDao {
    suspend fun insertAll(keys: List<PostRemoteKeys>)

    suspend fun remoteKeysItemId(id: Int): PostRemoteKeys?

    suspend fun clearRemoteKeys()
}
