package br.com.renrozo.phonecorp.view.components;

import br.com.renrozo.phonecorp.data.domain.Reaction;
import br.com.renrozo.phonecorp.data.domain.ReactionCount;

import java.util.List;

/**
 * Told after the user's reaction to an item was recorded: the user's reaction (null when
 * removed), the item's top reactions and its new total.
 */
public interface OnReactionChanged {
    void onReactionChanged(Reaction reaction, List<ReactionCount> topReactions, int itemId, int totalReactions);
}
