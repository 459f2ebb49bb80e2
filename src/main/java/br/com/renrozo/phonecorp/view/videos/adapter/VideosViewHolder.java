/*
 * Fills one video row. bind writes the title, date, highlight badge, image, play icon, reactions,
 * share and comment actions and the row click from a Video, and keeps that Video in a field.
 * bindShare and bindComments read that field, so they work only after a bind with a non-null
 * video. The adapter also calls bindComments and bindReactionData on their own for partial
 * updates. getLayoutId maps the adapter's view type to a layout.
 */
package br.com.renrozo.phonecorp.view.videos.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.renrozo.compal.R;
import br.com.renrozo.phonecorp.data.domain.ReactionOption;
import br.com.renrozo.phonecorp.models.Video;
import br.com.renrozo.phonecorp.util.DateUtils;
import br.com.renrozo.phonecorp.util.ResourceUtils;
import br.com.renrozo.phonecorp.view.components.OnReactionBubbleOpen;
import br.com.renrozo.phonecorp.view.components.OnReactionChanged;
import br.com.renrozo.phonecorp.view.components.ReactionsPanel;
import br.com.renrozo.phonecorp.view.components.ReactionsWrapper;
import br.com.renrozo.phonecorp.view.feed.adapter.FeedAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class VideosViewHolder extends FeedAdapter.FeedViewHolder {
    static final int TYPE_ITEM_HIGHLIGHT = 0;
    static final int TYPE_ITEM_NORMAL = 1;

    @BindView(R.id.tv_date)
    AppCompatTextView tvDate;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_image)
    AppCompatImageView ivImage;
    @BindView(R.id.iv_play)
    AppCompatImageView ivPlay;
    @BindView(R.id.reactions_panel)
    ReactionsPanel reactionsPanel;
    @BindView(R.id.tv_highlighted)
    TextView tvHighlighted;
    private Video video;
    private OnReactionBubbleOpen onReactionBubbleOpen = null;

    public VideosViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Video video, List<ReactionOption> reactionOptions, VideoItemListener listener, OnReactionBubbleOpen reactionOptionsListener, OnReactionChanged onReactionChangedListener) {
        // The listener is stored before the null check, so a placeholder bind still replaces it;
        // the early return leaves the views showing whatever the previous bind set.
        onReactionBubbleOpen = reactionOptionsListener;
        if (video == null)
            return;

        this.video = video;
        tvTitle.setText(video.title);
        tvDate.setText(DateUtils.dateToFormattedString(video.date));

        // Only some layouts contain this view, and it is null when absent.
        if (tvHighlighted != null) {
            tvHighlighted.setVisibility(video.highlighted ? View.VISIBLE : View.GONE);
        }

        ivImage.layout(0, 0, 0, 0);

        ResourceUtils.setImageFeed(Uri.parse(video.image.url), ivImage);

        ivPlay.setVisibility(View.VISIBLE);

        bindReactionData(new ReactionsWrapper(video.id, "videos", video.topReactions, video.comments, video.userReacted, reactionOptions, video.totalReactions), listener);

        bindShare(listener);
        bindComments(video.comments, listener);
        // The lambda reads the field when it fires, so it always calls the listener from the
        // latest bind.
        reactionsPanel.addOnReactionOptionsListener(open -> onReactionBubbleOpen.onVisibilityChanged(open));
        reactionsPanel.addOnReactionChangedListener(onReactionChangedListener);

        itemView.setOnClickListener(v -> listener.onItemClicked(video));
    }

    public void unbind() {
        itemView.setOnClickListener(null);
        reactionsPanel.addOnClickShareListener(null);
    }

    void bindReactionData(ReactionsWrapper data, VideoItemListener listener) {
        reactionsPanel.setReactionData(data);
    }

    void bindShare(VideoItemListener listener) {
        // With no share text the panel's share listener is cleared; otherwise tapping share hands
        // a plain-text ACTION_SEND intent to the listener to start.
        if (video.share != null && !video.share.isEmpty()) {
            reactionsPanel.addOnClickShareListener(v -> {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, video.share);
                shareIntent.setType("text/plain");
                listener.onShareVideosItemClicked(shareIntent);
            });
        } else {
            reactionsPanel.addOnClickShareListener(null);
        }
    }

    void bindComments(int comments, VideoItemListener listener) {
        // The count is written into the video first so the JSON below carries it. The JSON is
        // built once here, so the comment click sends the video's state as of this call.
        video.comments = comments;
        reactionsPanel.updateCommentNumber(comments);
        Type itemType = new TypeToken<Video>() {
        }.getType();
        String json = new Gson().toJson(video, itemType);
        reactionsPanel.addOnClickCommentListener(v -> listener.onCommentsVideoItemClicked(video.id, json));
    }

    public static int getLayoutId(int viewType) {
        // Any view type other than TYPE_ITEM_HIGHLIGHT gets the normal layout.
        if (viewType == TYPE_ITEM_HIGHLIGHT)
            return br.com.renrozo.phonecorp.R.layout.item_module_highlight;
        else
            return br.com.renrozo.phonecorp.R.layout.item_module_normal;
    }
}
