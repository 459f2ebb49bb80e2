/*
 * Stand-in for DefaultPlayerUiController of the androidyoutubeplayer custom-ui library
 * (com.pierfrancescosoffritti.androidyoutubeplayer:custom-ui), which Maven Central does not serve
 * at the core's version. Only the members the app calls: a play/pause button over the player.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * The player's own controls: a play/pause button. The YouTube button of the real library has no
 * counterpart here.
 */
public class DefaultPlayerUiController {
    private final FrameLayout rootView;
    private final Button playPause;
    /** The video loaded when the player got ready plays at once. */
    private boolean playing = true;

    public DefaultPlayerUiController(@NonNull View playerView, @NonNull YouTubePlayer youTubePlayer) {
        rootView = new FrameLayout(playerView.getContext());
        playPause = new Button(playerView.getContext());
        playPause.setText("❚❚");
        playPause.setOnClickListener(v -> {
            if (playing) youTubePlayer.pause();
            else youTubePlayer.play();
            playing = !playing;
            playPause.setText(playing ? "❚❚" : "▶");
        });
        rootView.addView(playPause, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
    }

    @NonNull
    public View getRootView() {
        return rootView;
    }

    public DefaultPlayerUiController showYouTubeButton(boolean show) {
        return this;
    }

    public DefaultPlayerUiController showPlayPauseButton(boolean show) {
        playPause.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }
}
