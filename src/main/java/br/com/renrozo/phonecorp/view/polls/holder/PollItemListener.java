package br.com.renrozo.phonecorp.view.polls.holder;

import android.content.Intent;

import br.com.renrozo.phonecorp.models.Poll;

/**
 * What a poll row asks of its screen: vote, see the results, the result of a like, and open the
 * comments (the row's Intent carries "poll_id", "poll_comments" and "EXTRA_CONTENT").
 */
public interface PollItemListener {
    void onVoteClick(Poll poll);

    void onShowResultsClick(Poll poll);

    void onLikesClicked(Intent data);

    void onCommentsClicked(Intent data);
}
