package br.com.renrozo.phonecorp.data.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * How many users gave one reaction type to an item; an item keeps its top ones (`top_reacoes`).
 */
data class ReactionCount(
    @SerializedName("tipo")
    var type: String? = null,
    var total: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(total)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReactionCount> = object : Parcelable.Creator<ReactionCount> {
            override fun createFromParcel(parcel: Parcel) = ReactionCount(parcel.readString(), parcel.readInt())

            override fun newArray(size: Int): Array<ReactionCount?> = arrayOfNulls(size)
        }
    }
}
