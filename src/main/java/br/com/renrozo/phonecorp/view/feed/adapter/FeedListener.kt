/*
 * Receives every click that FeedAdapter forwards from its news, video and poll rows, plus a call
 * each time a page of the feed updates.
 */
package br.com.renrozo.phonecorp.view.feed.adapter

import android.content.Intent
import br.com.renrozo.phonecorp.models.News
import br.com.renrozo.phonecorp.models.Poll
import br.com.renrozo.phonecorp.models.Video

interface FeedListener {
    fun onItemNewsClicked(news: News)
    fun onItemVideoClicked(video: Video)
    fun onCommentsNewsItemClicked(newsId: Int, newsJson: String)
    fun onCommentsVideoItemClicked(videoId: Int, videoJson: String)
    fun onLikesNewsItemClicked(data: Intent?)
    fun onLikesVideoItemClicked(data: Intent?)
    fun onShareNewsItemClicked(data: Intent?)
    fun onShareVideosItemClicked(data: Intent?)
    fun onVotePollClick(poll: Poll)
    fun onShowResultsPollClick(poll: Poll)
    fun onCommentsPollClicked(data: Intent?)
    fun onLikesPollClicked(data: Intent?)
    /**
     * Called from the pages-updated listener that setListener registers on the adapter.
     */
    fun currentListChanged()
}
