package br.com.renrozo.phonecorp.data.database

/**
 * One user's reaction to one content (module + content id), as cached in the `reacoes` table for
 * the list of who reacted.
 */
data class DatabaseReaction(
    var id: Int = 0,
    var module: String? = null,
    var contentId: Int = 0,
    var userId: Int = 0,
    var userName: String? = null,
    var userPhoto: String? = null,
    var reactionId: Int = 0,
    var reactionType: String? = null
)
