package br.com.renrozo.phonecorp.data.database

/**
 * When a cached list was last loaded from the server, by cache key ("news", "polls",
 * "calendar32024" ...), in milliseconds. Stored in the `last_updated` table.
 */
data class LastUpdated(
    var key: String,
    var time: Long
)
