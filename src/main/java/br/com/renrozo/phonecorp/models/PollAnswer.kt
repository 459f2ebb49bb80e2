/*
 * Holds one poll answer with its vote count and percentage share, and writes itself to a Parcel by
 * hand so it can pass between Android components.
 */
package br.com.renrozo.phonecorp.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One answer of a poll. votes and percentage are filled by the server's results
 * (getResultadoEnquete).
 */
data class PollAnswer(
    var id: Int = 0,
    @SerializedName("resposta")
    var answer: String? = null,
    @SerializedName("votos")
    var votes: Int = 0,
    @SerializedName("porcentagem")
    var percentage: Double = 0.0
) : Parcelable {

    /**
     * Writes id, answer, votes and percentage. createFromParcel reads them in this same order, so
     * the two methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(answer)
        parcel.writeInt(votes)
        parcel.writeDouble(percentage)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollAnswer> = object : Parcelable.Creator<PollAnswer> {
            // Reads the values positionally into the primary constructor, matching its parameter
            // order: id, answer, votes, percentage.
            override fun createFromParcel(parcel: Parcel) =
                PollAnswer(parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readDouble())

            override fun newArray(size: Int): Array<PollAnswer?> = arrayOfNulls(size)
        }
    }
}
