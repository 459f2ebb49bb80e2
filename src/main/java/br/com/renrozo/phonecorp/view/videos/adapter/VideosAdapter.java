/*
 * Supplies a paged RecyclerView list of videos, creating a VideosViewHolder for each row and
 * choosing the highlight layout for the first three positions. Full binds go through
 * VideosViewHolder.bind. updateItem merges changes returned in an Intent into the matching loaded
 * item, saves it to the local database on an IO thread and requests a partial rebind with an
 * Integer flag. The payload bind reads that flag to refresh comments and reactions without
 * redrawing the whole row. Reaction changes from a row come back through onReactionChanged, which
 * patches the loaded item and forwards the change to the outer listener.
 */
package br.com.renrozo.phonecorp.view.videos.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import br.com.renrozo.compal.R;
import br.com.renrozo.phonecorp.PhonecorpApplication;
import br.com.renrozo.phonecorp.data.domain.Reaction;
import br.com.renrozo.phonecorp.data.domain.ReactionCount;
import br.com.renrozo.phonecorp.data.domain.ReactionOption;
import br.com.renrozo.phonecorp.models.Video;
import br.com.renrozo.phonecorp.view.components.OnReactionBubbleOpen;
import br.com.renrozo.phonecorp.view.components.OnReactionChanged;
import br.com.renrozo.phonecorp.view.components.ReactionsWrapper;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class VideosAdapter extends PagingDataAdapter<Video, RecyclerView.ViewHolder> implements OnReactionChanged {

    /**
     * Payload flags passed to notifyItemChanged and read back in the payload bind.
     */
    private static final Integer COMMENT_CHANGED = 1;
    private static final Integer LIKE_CHANGED = 2;

    private VideoItemListener listener;
    private OnReactionBubbleOpen reactionOptionsListener;
    private OnReactionChanged onReactionChanged;
    /**
     * Shared by every row on bind; it stays null until setReactionOptions is first called.
     */
    private List<ReactionOption> reactionOptions;
    private final List<VideosViewHolder> viewHolders = new ArrayList<>();
    /**
     * Holds only the most recent save, so dispose can cancel just that one write.
     */
    private Disposable disposable;
    int imageHeightPortrait = 1080;
    int imageHeightLandscape = 420;

    public VideosAdapter(VideoItemListener listener, OnReactionBubbleOpen onReactionBubbleOpen, OnReactionChanged onReactionChanged) {
        super(Video.DIFF_CALLBACK);
        this.listener = listener;
        this.reactionOptionsListener = onReactionBubbleOpen;
        this.onReactionChanged = onReactionChanged;
    }

    @NonNull
    @Override
    public VideosViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType comes from getItemViewType, so rows 0 to 2 inflate the highlight layout and the
        // rest the normal one.
        View view = LayoutInflater.from(
                viewGroup.getContext()).inflate(
                VideosViewHolder.getLayoutId(viewType), viewGroup, false);

        return new VideosViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideosViewHolder) {
            VideosViewHolder videosViewHolder = (VideosViewHolder) holder;
            Video video = getItem(position);
            videosViewHolder.bind(video, reactionOptions, listener, reactionOptionsListener, this);
            if (!viewHolders.contains(videosViewHolder)) viewHolders.add(videosViewHolder);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list, which is what notifyItemChanged with a null flag produces, falls
        // through to the full bind in the else branch.
        if (!payloads.isEmpty() && holder instanceof VideosViewHolder) {
            VideosViewHolder videosViewHolder = (VideosViewHolder) holder;
            Video video = getItem(position);
            if (video != null) {
                // Only the first payload is read, and it must be an Integer. Only COMMENT_CHANGED
                // refreshes the comment count. Either change may come with new reactions, so the
                // reactions are redrawn too.
                if (((Integer) payloads.get(0)).equals(COMMENT_CHANGED)) {
                    videosViewHolder.bindComments(video.comments, listener);
                }
                videosViewHolder.bindReactionData(new ReactionsWrapper(video.id, "videos", video.topReactions,
                        video.comments, video.userReacted, reactionOptions, video.totalReactions), listener);
                try {
                    int width = video.image.width;
                    int height = video.image.height;
                    // The image view takes the image's own width and height only when both are
                    // nonzero; any exception here, such as one from a null image, is only printed,
                    // so the row keeps its other updates.
                    ViewGroup.LayoutParams lp = holder.itemView.findViewById(R.id.iv_image).getLayoutParams();
                    if(height != 0 && width !=0){
                        lp.height = height;
                        lp.width = width;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!viewHolders.contains(videosViewHolder)) viewHolders.add(videosViewHolder);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < 3)
            return VideosViewHolder.TYPE_ITEM_HIGHLIGHT;
        else
            return VideosViewHolder.TYPE_ITEM_NORMAL;
    }

    /**
     * Merges a result Intent into the loaded item with the same id. The new state is the video
     * extra if present; otherwise it is a clone of the loaded item found by extra_id, which
     * defaults to 0 when absent. If nothing matches, nothing changes.
     */
    public void updateItem(Intent data) {
        List<Video> items = snapshot().getItems();
        if(items == null)
            return;
        Video video;
        if (!data.hasExtra("video")) {
            int itemId = data.getIntExtra("extra_id", 0);
            video = null;
            for (final Video videoSearch: items) {
                if (videoSearch.id == itemId) {
                    try {
                        video = videoSearch.clone();
                    } catch (CloneNotSupportedException e) {
                        Timber.e(e);
                    }
                    break;
                }
            }
        } else {
            video = data.getParcelableExtra("video");
        }

        if(video == null)
            return;

        for (int i = 0; i < items.size(); i++) {
            Video item = items.get(i);
            if (item == null || item.id != video.id)
                continue;

            // Stays null when neither the like state nor the comment count changed, and a null
            // flag leads to a full rebind.
            Integer changed = null;
            if(item.liked != video.liked) {
                changed = LIKE_CHANGED;
            }

            // qty is added to the count, and a changed count replaces a like change as the flag.
            // Example: the item has 5 comments and qty is 2, so video.comments becomes 7, which
            // differs from 5, and COMMENT_CHANGED is sent.
            if (data.hasExtra("qty")) {
                video.comments += data.getIntExtra("qty", 0);
                if(item.comments != video.comments) {
                    changed = COMMENT_CHANGED;
                }
            }
            item.comments = video.comments;
            item.liked = video.liked;
            item.userReacted = video.userReacted;
            item.topReactions = video.topReactions;
            item.totalReactions = video.totalReactions;

            // The write runs asynchronously; the in-memory item is already updated, so the rebind
            // below does not wait for it.
            save(item);

            notifyItemChanged(items.indexOf(item), changed);
            break;
        }
    }

    public void setReactionOptions(List<ReactionOption> options) {
        // The first list is stored without a redraw; a later list that is a different object, even
        // with the same contents, rebinds every row.
        if (reactionOptions == null) {
            reactionOptions = options;
        } else if (reactionOptions != options) {
            reactionOptions = options;
            notifyDataSetChanged();
        }
    }

    private void save(Video video) {
        // The emitter is never called, so the subscription serves only to run the insert on the IO
        // scheduler.
        disposable = Single.create(emitter -> PhonecorpApplication.getDatabase().videosDAO().insert(video))
                .subscribeOn(Schedulers.io()).subscribe();
    }

    public void dispose() {
        if(disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }


    /**
     * Called by each row's reactions panel. It updates every loaded item with the given id in
     * place, then forwards the same arguments to the outer listener once per match.
     */
    @Override
    public void onReactionChanged(Reaction userReaction, List<ReactionCount> topReactions, int itemId, int totalReactions) {
        List<Video> videos = snapshot().getItems();
        for (int i = 0; i < videos.size(); i++) {
            Video v = videos.get(i);
            if (v != null && v.id == itemId) {
                v.userReacted = userReaction;
                v.topReactions = topReactions;
                v.totalReactions = totalReactions;
                onReactionChanged.onReactionChanged(userReaction, topReactions, itemId, totalReactions);
            }
        }
    }
}
