/*
 * Holds one reaction's id, type and name, read from the server's id, tipo and nome keys, and can
 * be written into a Parcel. writeToParcel writes id, type and name in that order, and CREATOR
 * reads them back in the same order. Changing the order on one side only would swap or corrupt the
 * fields.
 */
package br.com.renrozo.phonecorp.data.domain

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One reaction option (like, love ...), also used as the user's own reaction to an item
 * (`usuarios_reacao`).
 */
data class Reaction(
    var id: Int = 0,
    @SerializedName("tipo")
    var type: String? = null,
    @SerializedName("nome")
    var name: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reaction> = object : Parcelable.Creator<Reaction> {
            override fun createFromParcel(parcel: Parcel) =
                Reaction(parcel.readInt(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Reaction?> = arrayOfNulls(size)
        }
    }
}
