package br.com.renrozo.phonecorp.view.components

import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount

/**
 * OnReactionChanged for a feed card, which also names the card's module.
 */
interface OnFeedReactionChanged {
    fun onReactionChanged(reaction: Reaction?, topReactions: List<ReactionCount>, itemId: Int, totalReactions: Int, module: String?)
}
