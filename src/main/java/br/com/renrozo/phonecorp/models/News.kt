/*
 * Holds one news item, filled by Gson from JSON whose keys come from the SerializedName
 * annotations, and lets it pass through Android Parcels and RecyclerView diffing. The companion
 * Parceler does the parceling: writeToParcel calls its write extension and the static CREATOR
 * calls its create, so both follow one fixed field order. DIFF_CALLBACK matches list items by id
 * and then compares them with the hand-written equals. hashCode covers the same fields as equals.
 * clone returns a shallow copy.
 */
package br.com.renrozo.phonecorp.models

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import br.com.renrozo.phonecorp.old.app.model.Media
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parceler

/**
 * Fields are JvmField vars, so Java code reads and writes them directly and anything can change
 * them after construction. highlighted has no SerializedName, so Gson maps it from a key with the
 * same name.
 */
data class News(
    @JvmField
    var id: Int = 0,
    @JvmField @SerializedName("titulo")
    var title: String? = null,
    @JvmField @SerializedName("noticia")
    var body: String? = null,
    @JvmField @SerializedName("legenda")
    var caption: String? = null,
    @JvmField @SerializedName("datahora")
    var date: Date? = null,
    @JvmField @SerializedName("status")
    var status: String? = null,
    @JvmField @SerializedName("likes")
    var totalReactions: Int = 0,
    @JvmField @SerializedName("usuarios_like")
    var liked: Boolean = false,
    @JvmField @SerializedName("comentarios")
    var comments: Int = 0,
    @JvmField @SerializedName("editorias_ids")
    var sectionIds: List<String>? = null,
    @JvmField @SerializedName("autor")
    var author: String? = null,
    @JvmField @SerializedName("usuarios_id")
    var authorId: Int = 0,
    @JvmField @SerializedName("ordem")
    var ordem: Int = 0,
    @JvmField @SerializedName("imagem")
    var image: Media? = null,
    @JvmField @SerializedName("share")
    var share: String? = null,
    @JvmField
    var highlighted: Boolean = false,
    @JvmField @SerializedName("top_reacoes") var
    topReactions: List<ReactionCount> = arrayListOf(),
    @JvmField @SerializedName("usuarios_reacao")
    var userReacted: Reaction? = null
) : Parcelable, Cloneable {
    companion object : Parceler<News> {

        /**
         * Reads values back in exactly the sequence write emits them, starting with the date
         * timestamp; moving, adding or removing a read without the matching write shifts every
         * later value. authorId, topReactions and userReacted are never read, so they keep their
         * constructor defaults (0, empty list, null).
         */
        override fun create(parcel: Parcel): News {
            val timestamp = parcel.readLong()
            return News(
                id = parcel.readInt(),
                title= parcel.readString(),
                body = parcel.readString(),
                date = if (timestamp == -1L) null else Date(timestamp),
                status= parcel.readString(),
                author= parcel.readString(),
                sectionIds = parcel.createStringArrayList(),
                image = parcel.readParcelable(Media::class.java.classLoader),
                caption = parcel.readString(),
                ordem = parcel.readInt(),
                totalReactions = parcel.readInt(),
                liked = parcel.readByte().toInt() != 0,
                comments = parcel.readInt(),
                share = parcel.readString(),
                highlighted = parcel.readByte().toInt() != 0
            )
        }

        // Same field order as create(); a null date is stored as -1
        override fun News.write(parcel: Parcel, flags: Int) {
            parcel.writeLong(this.date?.time ?: -1L)
            parcel.writeInt(this.id)
            parcel.writeString(this.title)
            parcel.writeString(this.body)
            parcel.writeString(this.status)
            parcel.writeString(this.author)
            parcel.writeStringList(this.sectionIds)
            parcel.writeParcelable(this.image, flags)
            parcel.writeString(this.caption)
            parcel.writeInt(this.ordem)
            parcel.writeInt(this.totalReactions)
            parcel.writeByte((if (this.liked) 1 else 0).toByte())
            parcel.writeInt(this.comments)
            parcel.writeString(this.share)
            parcel.writeByte((if (this.highlighted) 1 else 0).toByte())
        }

        /**
         * Android finds a Parcelable's creator through a static CREATOR field, which JvmField
         * produces on News.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<News> {
            override fun createFromParcel(parcel: Parcel): News {
                return create(parcel)
            }

            // arrayOfNulls yields an array of the requested size with every slot null, for the
            // framework to fill.
            override fun newArray(size: Int): Array<News?> {
                return arrayOfNulls(size)
            }
        }
        @JvmField
        var DIFF_CALLBACK: DiffUtil.ItemCallback<News> = object : DiffUtil.ItemCallback<News>() {
            // Identity is the id alone, so an item whose text changes but keeps its id is treated
            // as the same row with new contents.
            override fun areItemsTheSame(oldItem: News, newItem: News): Boolean {
                return oldItem.id == newItem.id
            }

            // This uses the overridden equals, so two items differing only in ordem count as
            // unchanged contents and the row is not rebound.
            override fun areContentsTheSame(oldItem: News, newItem: News): Boolean {
                return oldItem == newItem
            }
        }
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone():News
    {
        // Object.clone copies field by field, so the copy shares the same sectionIds, image,
        // topReactions and userReacted objects with the original.
        return super.clone() as News
    }

    // ordem is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        // A different runtime class makes the objects unequal, even when the other object is a
        // subclass instance.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as News

        if (id != other.id) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (caption != other.caption) return false
        if (date != other.date) return false
        if (status != other.status) return false
        if (totalReactions != other.totalReactions) return false
        if (liked != other.liked) return false
        if (comments != other.comments) return false
        if (sectionIds != other.sectionIds) return false
        if (author != other.author) return false
        if (authorId != other.authorId) return false
        if (image != other.image) return false
        if (share != other.share) return false
        if (highlighted != other.highlighted) return false
        if (topReactions != other.topReactions) return false
        if (userReacted != other.userReacted) return false

        return true
    }

    /**
     * Every field that equals compares is folded in, so equal objects get equal hashes. Each step
     * is result = 31 * result + part: id 2 followed by a null title gives 62. A null field adds 0.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + totalReactions
        result = 31 * result + liked.hashCode()
        result = 31 * result + comments
        result = 31 * result + (sectionIds?.hashCode() ?: 0)
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + authorId
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (share?.hashCode() ?: 0)
        result = 31 * result + highlighted.hashCode()
        result = 31 * result + topReactions.hashCode()
        result = 31 * result + (userReacted?.hashCode() ?: 0)
        return result
    }

    /**
     * 0 means no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // News.run makes the companion the receiver, which is what lets its member extension write
        // be called on this News.
        News.run { this@News.write(parcel, flags) }
    }

}
