/*
 * Models a poll whose JSON keys are mapped to Kotlin properties through Gson's SerializedName
 * annotations. It can travel between Android components as a Parcelable: writeToParcel writes the
 * fields in a fixed sequence, and Creator.createFromParcel must read them back in exactly that
 * sequence. clone gives a shallow copy. DIFF_CALLBACK lets list adapters match polls by id and
 * then compare their contents with equals.
 */
package br.com.renrozo.phonecorp.models

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Date

/**
 * Properties marked with SerializedName take their values from the JSON key named in the
 * annotation; id and highlighted are matched by their own names.
 */
data class Poll(
    var id: Int = 0,
    @SerializedName("pergunta")
    var question: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("datahora")
    var date: Date? = null,
    @SerializedName("usuarios_id")
    var userId: Int? = 0,
    @SerializedName("ordem")
    var order: Int = 0,
    @SerializedName("exibir_resultados")
    var showResults: Boolean? = false,
    @SerializedName("likes")
    var totalReactions: Int? = 0,
    @SerializedName("usuarios_like")
    var userLiked: Boolean? = false,
    @SerializedName("comentarios")
    var comments: Int? = 0,
    @SerializedName("votou")
    var userVoted: Boolean? = false,
    @SerializedName("autor")
    var author: String? = null,
    @SerializedName("respostas")
    var answers: ArrayList<PollAnswer>? = null,
    var highlighted: Boolean = false,
    @JvmField
    @SerializedName("top_reacoes")
    var topReactions: List<ReactionCount> = arrayListOf(),
    @JvmField
    @SerializedName("usuarios_reacao")
    var userReacted: Reaction? = null
) : Parcelable, Cloneable {
    /**
     * Object.clone copies field references only, so the copy shares the same answers list,
     * topReactions list, Date and Reaction with this poll. Changing one of those objects in place
     * shows up in both polls.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Poll {
        return super.clone() as Poll
    }

    /**
     * Compares all 16 constructor properties. The answers and topReactions lists are compared
     * element by element, so the result also depends on the equals of PollAnswer and
     * ReactionCount. areContentsTheSame relies on this method.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Poll

        if (id != other.id) return false
        if (question != other.question) return false
        if (status != other.status) return false
        if (date != other.date) return false
        if (userId != other.userId) return false
        if (order != other.order) return false
        if (showResults != other.showResults) return false
        if (totalReactions != other.totalReactions) return false
        if (userLiked != other.userLiked) return false
        if (comments != other.comments) return false
        if (userVoted != other.userVoted) return false
        if (author != other.author) return false
        if (answers != other.answers) return false
        if (highlighted != other.highlighted) return false
        if (topReactions != other.topReactions) return false
        if (userReacted != other.userReacted) return false

        return true
    }

    /**
     * Combines the same fields in the same order as equals, multiplying by 31 at each step, so
     * equal polls always get equal hashes. A null property adds 0, and nullable Int values are
     * added as their raw value.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (question?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (userId ?: 0)
        result = 31 * result + order
        result = 31 * result + (showResults?.hashCode() ?: 0)
        result = 31 * result + (totalReactions ?: 0)
        result = 31 * result + (userLiked?.hashCode() ?: 0)
        result = 31 * result + (comments ?: 0)
        result = 31 * result + (userVoted?.hashCode() ?: 0)
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + (answers?.hashCode() ?: 0)
        result = 31 * result + highlighted.hashCode()
        result = 31 * result + topReactions.hashCode()
        result = 31 * result + (userReacted?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    @SuppressWarnings("ComplexMethod")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write sequence is the parcel format. Adding, removing or reordering a write here
        // needs the same change in Creator.createFromParcel, or every later field is read from the
        // wrong position.
        parcel.writeInt(id)
        parcel.writeString(question)
        parcel.writeString(status)
        parcel.writeSerializable(date)

        // Each nullable field is written with a presence flag first. For example, userId = 5
        // writes 1 and then 5, while a null userId writes only 0.
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId!!)
        }

        parcel.writeInt(order)

        if (showResults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are stored as 1 for true and 0 for false, after their presence flag.
            parcel.writeInt(if (showResults!!) 1 else 0)
        }

        if (totalReactions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalReactions!!)
        }

        if (userLiked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (userLiked!!) 1 else 0)
        }

        if (comments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(comments!!)
        }

        if (userVoted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (userVoted!!) 1 else 0)
        }

        parcel.writeString(author)

        // Written as a flag, then a count, then each answer. Two answers produce 1, 2, then the
        // first answer's data, then the second answer's data.
        if (answers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(answers!!.size)

            for (answer in answers!!) {
                answer.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(if (highlighted) 1 else 0)

        // topReactions is non-null, so only its size goes before the items, with no presence flag.
        parcel.writeInt(topReactions.size)
        topReactions.forEach {
            it.writeToParcel(parcel, flags)
        }

        if (userReacted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userReacted!!.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<Poll> {
        @SuppressWarnings("ComplexMethod")
        override fun createFromParcel(parcel: Parcel): Poll {
            // Kotlin evaluates the arguments from left to right, so each readInt takes the next
            // value in write order. In each "flag then value" argument, the second readInt runs
            // only when the flag is nonzero, which matches the writer skipping the value for null.
            return Poll(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<PollAnswer>(size).apply {
                        // The list is created with room for size elements, then filled with one
                        // PollAnswer per count read.
                        for (i in 0 until size) {
                            this.add(PollAnswer.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt().let { size ->
                    ArrayList<ReactionCount>(size).apply {
                        // Reads exactly the number of ReactionCount items written after the size,
                        // with no presence flag, mirroring the writer.
                        for (i in 0 until size) {
                            this.add(ReactionCount.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else Reaction.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of nulls, as the Parcelable.Creator contract requires for array
         * creation.
         */
        override fun newArray(size: Int): Array<Poll?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how the Android Parcelable
         * machinery finds the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Poll> = Creator()

        /**
         * If a poll keeps its id but any field changes, for example its comments count going from
         * 3 to 4, it counts as the same item with changed contents, so the adapter rebinds it
         * instead of removing and re-inserting it. The property is a var and can be replaced at
         * runtime.
         */
        var DIFF_CALLBACK: DiffUtil.ItemCallback<Poll> = object : DiffUtil.ItemCallback<Poll>() {
            override fun areItemsTheSame(oldItem: Poll, newItem: Poll): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Poll, newItem: Poll): Boolean {
                return oldItem == newItem
            }
        }
    }
}
