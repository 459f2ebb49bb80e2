package br.com.renrozo.phonecorp.view.videos.adapter;

import android.content.Intent;

import br.com.renrozo.phonecorp.models.Video;

/**
 * What a video row asks of its screen: play the video, open its comments, the result of a like,
 * and sharing it.
 */
public interface VideoItemListener {
    void onItemClicked(Video video);

    void onCommentsVideoItemClicked(int videoId, String videoJson);

    void onLikesVideoItemClicked(Intent data);

    void onShareVideosItemClicked(Intent data);
}
