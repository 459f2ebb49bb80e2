/*
 * Feeds a paged RecyclerView with news items, drawing each position as a loading row, a
 * highlighted card for the first three positions, or a normal card. Full binds give each card its
 * item, the shared reaction options and this adapter as the reaction callback. Partial binds carry
 * an Integer payload and refresh only comments, reactions and image size. updateItem merges the
 * result carried by an Intent into the matching item of the current snapshot, writes it to the
 * local database on an IO thread and redraws it with a payload. Click listeners are attached when
 * a card enters the window and cleared when it leaves, so they use the item bound last.
 */
package br.com.renrozo.phonecorp.view.news.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import br.com.renrozo.phonecorp.PhonecorpApplication;
import br.com.renrozo.phonecorp.data.domain.Reaction;
import br.com.renrozo.phonecorp.data.domain.ReactionCount;
import br.com.renrozo.phonecorp.data.domain.ReactionOption;
import br.com.renrozo.phonecorp.models.News;
import br.com.renrozo.phonecorp.view.NetworkStateViewHolder;
import br.com.renrozo.phonecorp.view.components.OnReactionBubbleOpen;
import br.com.renrozo.phonecorp.view.components.OnReactionChanged;
import br.com.renrozo.phonecorp.view.components.ReactionsWrapper;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NewsAdapter extends PagingDataAdapter<News, RecyclerView.ViewHolder> implements OnReactionChanged {

    private NewsItemListener listener;
    private OnReactionBubbleOpen onReactionBubbleOpen;
    private OnReactionChanged onReactionChanged;
    private Disposable disposable;
    /**
     * Shared by every card; it stays null until setReactionOptions is called, and bind passes it
     * on as it is.
     */
    private List<ReactionOption> reactionOptions;
    /**
     * Only compared against 101 in hasExtraRow; that value turns on the trailing loading row.
     */
    private int networkState;

    /**
     * Every NewsViewHolder that has been bound, each held at most once; entries are added but not
     * removed here.
     */
    private List<NewsViewHolder> viewHolders = new ArrayList<>();

    /**
     * Payload codes sent with notifyItemChanged and compared with equals in the payload bind.
     */
    private static final Integer COMMENT_CHANGED = 1;
    private static final Integer LIKE_CHANGED = 2;

    int imageHeightPortrait = 1080;
    int imageHeightLandscape = 420;

    /**
     * News.DIFF_CALLBACK decides item identity and content equality for the paging diff; the third
     * listener gets each reaction change after the adapter has updated its own copy.
     */
    public NewsAdapter(NewsItemListener listener, OnReactionBubbleOpen onReactionBubbleOpen, OnReactionChanged onReactionChanged) {
        super(News.DIFF_CALLBACK);
        this.listener = listener;
        this.onReactionBubbleOpen = onReactionBubbleOpen;
        this.onReactionChanged = onReactionChanged;
    }

    @Override
    public int getItemViewType(int position) {
        // When the extra row is on, the last position is drawn as the loader instead of its item;
        // for example, with 10 items, position 9 gets TYPE_LOADING, 0–2 are highlighted and 3–8
        // are normal.
        if (hasExtraRow() && position == getItemCount() - 1) {
            return NetworkStateViewHolder.TYPE_LOADING;
        } else {
            return position < 3 ?
                    NewsViewHolder.TYPE_ITEM_HIGHLIGHT : NewsViewHolder.TYPE_ITEM_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Loading rows have their own layout; any other type goes through getLayoutId.
        if (viewType == NetworkStateViewHolder.TYPE_LOADING) {
            view = LayoutInflater.from(parent.getContext()).inflate(br.com.renrozo.phonecorp.R.layout.item_list_loading, parent, false);
            return new NetworkStateViewHolder(view);
        }
        view = LayoutInflater.from(parent.getContext()).inflate(NewsViewHolder.getLayoutId(viewType), parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only news cards take data. getItem may return null for an item not yet loaded, and bind
        // then leaves the card unchanged.
        if (holder instanceof NewsViewHolder) {
            // A holder is kept once, however often it is bound.
            if (!viewHolders.contains(holder)) viewHolders.add((NewsViewHolder) holder);
            ((NewsViewHolder) holder).bind(getItem(position), reactionOptions, onReactionBubbleOpen, this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, or for the loading row, this falls back to the full bind, which ends in
        // the two-argument onBindViewHolder.
        if (payloads.isEmpty() || !(holder instanceof NewsViewHolder)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            News news = getItem(position);

            if (news != null) {
                NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
                // Only the first payload is read; updateItem sends a single Integer per change.
                Integer change = (Integer) payloads.get(0);

                // Bind comment
                if (change.equals(COMMENT_CHANGED)) {
                    newsViewHolder.bindComments(news.comments);
                }
                // Either change may come with new reactions, so the reactions are redrawn too.
                newsViewHolder.bindReactionData(new ReactionsWrapper(news.id, "noticias", news.topReactions,
                        news.comments, news.userReacted, reactionOptions, news.totalReactions), onReactionBubbleOpen, this);

                // Any failure here, for example a missing image or view, is printed, and the rest
                // of the bind goes on.
                try {
                    // Use the image's own dimensions when both are known
                    final int w = news.image.width;
                    final int h = news.image.height;
                    final ViewGroup.LayoutParams params = holder.itemView.findViewById(br.com.renrozo.compal.R.id.iv_image).getLayoutParams();

                    // A zero on either side means the size is unknown, so the params keep the
                    // layout's size; an image of 800 by 0 leaves them untouched.
                    if (h != 0 && w != 0) {
                        params.height = h;
                        params.width = w;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A holder that only ever gets partial binds is still recorded.
                if (!viewHolders.contains(newsViewHolder)) viewHolders.add(newsViewHolder);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Listeners are attached here instead of in bind, using the item the holder was bound to
        // last; detaching clears the click and share listeners again.
        super.onViewAttachedToWindow(holder);
        if (holder instanceof NewsViewHolder) {
            ((NewsViewHolder) holder).bindListener(listener);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof NewsViewHolder) {
            ((NewsViewHolder) holder).unbind();
        }
    }

    /**
     * Takes either a whole News under "extra_news" or only an id under "extra_id". With an id, a
     * clone of the matching snapshot item is used, so its comment count can be changed before it
     * is compared with the list entry.
     */
    public void updateItem(Intent data) {
        List<News> list = this.snapshot().getItems();

        if (list == null) {
            return;
        }

        News news = null;
        if (data.hasExtra("extra_news")) {
            news = data.getParcelableExtra("extra_news");
        } else if (data.hasExtra("extra_id")) {
            int id = data.getIntExtra("extra_id", 0);
            for (News n : list) {
                if (n.id == id) {
                    try {
                        // On a clone failure the error is logged and news stays null, so the
                        // method returns below without changes.
                        news = n.clone();
                    } catch (CloneNotSupportedException exception) {
                        Timber.e(exception);
                    }
                    break;
                }
            }
        }

        if (news == null) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            News n = list.get(i);

            // Items not loaded yet are null and are skipped.
            if (n == null || n.id != news.id) {
                continue;
            }

            // A null payload asks for a full rebind. LIKE_CHANGED is set when liked flips, and
            // COMMENT_CHANGED replaces it when the count changes. For example, 4 stored comments
            // plus a qty of 2 gives 6, so the payload is COMMENT_CHANGED.
            Integer payload = null;

            if (n.liked != news.liked) {
                payload = LIKE_CHANGED;
            }

            // "qty" is added to the incoming count as a delta; it is not taken as the new total.
            if (data.hasExtra("qty")) {
                news.comments = news.comments + data.getIntExtra("qty", 0);
                if (n.comments != news.comments) {
                    payload = COMMENT_CHANGED;
                }
            }

            // The fields are copied onto the snapshot object itself, so the change shows without a
            // new page load; other fields keep their snapshot values.
            n.comments = news.comments;
            n.liked = news.liked;
            n.userReacted = news.userReacted;
            n.topReactions = news.topReactions;
            n.totalReactions = news.totalReactions;

            // The redraw is requested at once and does not wait for the database write.
            this.save(n);
            notifyItemChanged(list.indexOf(n), payload);
            break;

        }
    }

    /**
     * The first list is stored without a redraw. Later, a different list object rebinds every row;
     * the comparison is by reference, so an equal copy still counts as new. Passing the same
     * instance again does nothing.
     */
    public void setReactionOptions(List<ReactionOption> reactionOptions) {
        if (this.reactionOptions == null) {
            this.reactionOptions = reactionOptions;
        } else if (this.reactionOptions != reactionOptions) {
            this.reactionOptions = reactionOptions;
            notifyDataSetChanged();
        }
    }

    private void save(News n) {
        // Runs the insert on an IO-scheduler thread. The field holds only the latest subscription,
        // so dispose can cancel only that one.
        disposable = Single.create((SingleEmitter<Long> e) -> {
            PhonecorpApplication.getDatabase().newsDAO().insert(n);
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Calling this before any save, or again after disposal, does nothing.
     */
    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    private boolean hasExtraRow() {
        return networkState == 101;
    }

    @Override
    public void onReactionChanged(Reaction newReaction, List<ReactionCount> topReactions, int id, int total) {
        List<News> list = this.snapshot().getItems();

        for (int i = 0; i < list.size(); i++) {
            News n = list.get(i);
            if (n != null && n.id == id) {
                n.userReacted = newReaction;
                n.topReactions = topReactions;
                n.totalReactions = total;
                onReactionChanged.onReactionChanged(newReaction, topReactions, id, total);
            }
        }
    }
}
