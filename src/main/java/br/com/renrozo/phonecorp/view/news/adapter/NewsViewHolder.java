/*
 * Holds one news card and fills it from a News: title, formatted date, optional highlight badge,
 * image, reactions panel and comment count. The adapter calls bind for full draws, and
 * bindComments or bindReactionData alone for partial ones. bindListener runs on attach and reads
 * the item stored by the last bind, so it does nothing before the first bind. getLayoutId picks
 * the layout for a view type.
 */
package br.com.renrozo.phonecorp.view.news.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.renrozo.compal.R;
import br.com.renrozo.phonecorp.data.domain.ReactionOption;
import br.com.renrozo.phonecorp.models.News;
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

public class NewsViewHolder extends FeedAdapter.FeedViewHolder {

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
    /**
     * This view may be absent from a layout, so it can be null and is checked before use.
     */
    @BindView(R.id.tv_highlighted)
    TextView tvHighlighted;

    /**
     * The item from the last non-null bind; the click, comment and share listeners and
     * bindComments all read it.
     */
    private News news;

    public NewsViewHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields from itemView; the required views must exist in both card
        // layouts.
        ButterKnife.bind(this, itemView);
    }

    public void bind(News news, List<ReactionOption> reactionOptions, OnReactionBubbleOpen onReactionBubbleOpen, OnReactionChanged onReactionChanged) {
        // A null item leaves the card showing its previous content.
        if (news != null) {
            this.news = news;

            tvTitle.setText(news.title);
            tvDate.setText(DateUtils.dateToFormattedString(news.date));

            if(tvHighlighted != null) tvHighlighted.setVisibility(news.highlighted ? View.VISIBLE : View.GONE);

            // Reset the image bounds before loading
            ivImage.layout(0, 0, 0, 0);

            // Loading image here
            ResourceUtils.setImageFeed(Uri.parse(news.image.url), ivImage);

            ReactionsWrapper reactionsWrapper = new ReactionsWrapper(
                    news.id, "noticias", news.topReactions, news.comments, news.userReacted,
                    reactionOptions, news.totalReactions);
            bindReactionData(reactionsWrapper, onReactionBubbleOpen, onReactionChanged);

            bindComments(news.comments);
        }
    }

    public void unbind() {
        itemView.setOnClickListener(null);
        reactionsPanel.addOnClickShareListener(null);
    }

    public void bindListener(NewsItemListener listener) {
        if (news != null) {
            itemView.setOnClickListener(v -> listener.onItemClicked(news));

            // The item is turned into JSON once here, so the comments listener passes its state at
            // attach time, not at click time.
            Type type = new TypeToken<News>() {}.getType();
            String json = new Gson().toJson(news, type);

            reactionsPanel.addOnClickCommentListener(v -> listener.onCommentsNewsItemClicked(news.id, json));

            // Share is offered only when there is share text; otherwise any earlier share listener
            // is removed.
            if (news.share != null && !news.share.isEmpty()) {
                reactionsPanel.addOnClickShareListener(v -> {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, news.share);
                    sendIntent.setType("text/plain");
                    listener.onShareNewsItemClicked(sendIntent);
                });
            } else {
                reactionsPanel.addOnClickShareListener(null);
            }
        }
    }

    /**
     * When onReactionChanged is null, the panel keeps whatever reaction listener it already had.
     */
    void bindReactionData(ReactionsWrapper reactionsWrapper, OnReactionBubbleOpen onReactionBubbleOpen, OnReactionChanged onReactionChanged) {
        reactionsPanel.setReactionData(reactionsWrapper);
        reactionsPanel.addOnReactionOptionsListener(onReactionBubbleOpen);
        if (onReactionChanged != null) {
            reactionsPanel.addOnReactionChangedListener(onReactionChanged);
        }
    }

    /**
     * Needs an earlier bind, because it writes the count into the stored item.
     */
    void bindComments(int comments) {
        news.comments = comments;
        reactionsPanel.updateCommentNumber(comments);
    }

    /**
     * Any type other than TYPE_ITEM_HIGHLIGHT, including the loading type, maps to the normal
     * layout.
     */
    public static int getLayoutId(int type) {
        switch (type) {
            case TYPE_ITEM_HIGHLIGHT: return br.com.renrozo.phonecorp.R.layout.item_module_highlight;
            default: return br.com.renrozo.phonecorp.R.layout.item_module_normal;
        }
    }
}
