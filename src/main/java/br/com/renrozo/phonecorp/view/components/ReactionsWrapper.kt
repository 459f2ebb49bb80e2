package br.com.renrozo.phonecorp.view.components

import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import br.com.renrozo.phonecorp.data.domain.ReactionOption

/**
 * What a ReactionsPanel shows for one item: its id and module ("noticias", "videos", "enquetes",
 * "posts"), top reactions, comment count (usersLiked), the user's own reaction, the options to
 * choose from and the total of reactions.
 */
class ReactionsWrapper(
    val postId: Int,
    val type: String,
    val topReactions: MutableList<ReactionCount>,
    val usersLiked: Int,
    val userReacted: Reaction?,
    val reactionOptions: List<ReactionOption>?,
    val totalReaction: Int
)
