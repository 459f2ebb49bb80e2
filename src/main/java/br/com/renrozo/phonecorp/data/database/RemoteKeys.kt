package br.com.renrozo.phonecorp.data.database

/*
 * Paging keys of the remote mediators: for each cached item, the server offsets of the page
 * before and after the one it came in (null at either end).
 */

data class CalendarEventRemoteKeys(val eventId: Int, val prevKey: Int?, val nextKey: Int?)

data class ReactionRemoteKeys(val reactionId: Int, val prevKey: Int?, val nextKey: Int?)

/** Keyed by the poll's order (ordem), the primary key of the polls table. */
data class PollRemoteKeys(val id: Int, val prevKey: Int?, val nextKey: Int?)

data class VideoRemoteKeys(val id: Int, val prevKey: Int?, val nextKey: Int?)

/** Keyed by the news item's order (ordem), the primary key of the news table. */
data class NewsRemoteKeys(val id: Int, val prevKey: Int?, val nextKey: Int?)

/** Keyed by the post's id (post_id), the primary key of the post table. */
data class PostRemoteKeys(val id: Int, val prevKey: Int?, val nextKey: Int?)
