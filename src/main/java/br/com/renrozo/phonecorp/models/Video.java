/*
 * Represents one video with its metadata, reaction counts and the current user's reaction. It can
 * travel in a Parcel, be compared for list updates and be copied. writeToParcel and the Parcel
 * constructor mirror each other field by field, and CREATOR connects them. equals and hashCode
 * cover the same seventeen fields. DIFF_CALLBACK matches list items by id and treats them as
 * changed when equals fails.
 */
package br.com.renrozo.phonecorp.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import br.com.renrozo.phonecorp.data.domain.Reaction;
import br.com.renrozo.phonecorp.data.domain.ReactionCount;
import br.com.renrozo.phonecorp.old.app.model.Media;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * A video of the videos module, stored in the `videos` table.
 */
public class Video implements Parcelable, Cloneable {
    public int id;
    @SerializedName("titulo")
    public String title;
    public String url;
    @SerializedName("datahora")
    public Date date;
    public String status;
    @SerializedName("autor")
    public String author;
    @SerializedName("editorias_ids")
    public List<String> sectionIds;
    @SerializedName("imagem")
    public Media image;
    @SerializedName("origem")
    public String origin;
    public int ordem;
    @SerializedName("likes")
    public int totalReactions;
    @SerializedName("usuarios_like")
    public boolean liked;
    @SerializedName("comentarios")
    public int comments;
    public String share;
    public boolean highlighted;
    @SerializedName("top_reacoes")
    public List<ReactionCount> topReactions = new ArrayList<>();
    @SerializedName("usuarios_reacao")
    public Reaction userReacted;

    public Video() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added on one side must
     * be added on the other at the same position, or every later read is shifted.
     */
    protected Video(Parcel in) {
        id = in.readInt();
        title = in.readString();
        url = in.readString();
        long time = in.readLong();
        // -1 is the marker writeToParcel uses for a missing date, so it is read back as null. Any
        // other value becomes a Date with that millisecond time.
        date = time == -1 ? null : new Date(time);
        status = in.readString();
        author = in.readString();
        sectionIds = in.createStringArrayList();
        image = in.readParcelable(Media.class.getClassLoader());
        origin = in.readString();
        ordem = in.readInt();
        totalReactions = in.readInt();
        // Booleans travel as one byte: nonzero reads as true, 0 as false.
        liked = in.readByte() != 0;
        comments = in.readInt();
        share = in.readString();
        highlighted = in.readByte() != 0;
        topReactions = in.createTypedArrayList(ReactionCount.CREATOR);
        userReacted = in.readParcelable(Reaction.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(url);
        // A null date has no time value, so -1 is written in its place. For example, a date at
        // 1000 ms is written as 1000 and read back as new Date(1000).
        dest.writeLong(date == null ? -1 : date.getTime());
        dest.writeString(status);
        dest.writeString(author);
        dest.writeStringList(sectionIds);
        dest.writeParcelable(image, flags);
        dest.writeString(origin);
        dest.writeInt(ordem);
        dest.writeInt(totalReactions);
        dest.writeByte((byte) (liked ? 1 : 0));
        dest.writeInt(comments);
        dest.writeString(share);
        dest.writeByte((byte) (highlighted ? 1 : 0));
        dest.writeTypedList(topReactions);
        // This is the last field written, matching the last read in the Parcel constructor.
        dest.writeParcelable(userReacted, flags);
    }

    /** A shallow copy: the lists, date, image and reaction are shared with the original. */
    @NonNull
    @Override
    public Video clone() throws CloneNotSupportedException {
        return (Video) super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares every field, counts and the user's reaction included. Two videos with the same id
     * but different like counts are therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Video video = (Video) o;
        return id == video.id && ordem == video.ordem && totalReactions == video.totalReactions
                && liked == video.liked && comments == video.comments && highlighted == video.highlighted
                && Objects.equals(title, video.title) && Objects.equals(url, video.url)
                && Objects.equals(date, video.date) && Objects.equals(status, video.status)
                && Objects.equals(author, video.author) && Objects.equals(sectionIds, video.sectionIds)
                && Objects.equals(image, video.image) && Objects.equals(origin, video.origin)
                && Objects.equals(share, video.share) && Objects.equals(topReactions, video.topReactions)
                && Objects.equals(userReacted, video.userReacted);
    }

    /**
     * Hashes the same seventeen fields that equals compares, so equal videos always have equal
     * hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, title, url, date, status, author, sectionIds, image, origin, ordem,
                totalReactions, liked, comments, share, highlighted, topReactions, userReacted);
    }

    /**
     * Android's Parcelable machinery reads this static field to rebuild a Video through the Parcel
     * constructor. newArray makes an array of null slots of the requested size.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    /**
     * A list differ uses this to find the same item by id, then checks for changes with full
     * equality. For example, a video with id 7 whose totalReactions went from 3 to 4 is the same
     * item with changed contents, so its row is redrawn.
     */
    public static final DiffUtil.ItemCallback<Video> DIFF_CALLBACK = new DiffUtil.ItemCallback<Video>() {
        @Override
        public boolean areItemsTheSame(@NonNull Video oldItem, @NonNull Video newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull Video oldItem, @NonNull Video newItem) {
            return oldItem.equals(newItem);
        }
    };
}
