package br.com.renrozo.phonecorp.data.domain

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A podcast of the company and its episodes, newest first, as the server sends them.
 */
data class Podcast(
    val id: Long = 0,
    @SerializedName("titulo") val title: String? = null,
    @SerializedName("descricao") val description: String? = null,
    @SerializedName("imagem") val image: String? = null,
    @SerializedName("episodios") val episodes: List<Episode> = emptyList()
)

/**
 * One episode of a podcast: its audio's address and length in seconds.
 */
data class Episode(
    val id: Long = 0,
    @SerializedName("titulo") val title: String? = null,
    @SerializedName("descricao") val description: String? = null,
    @SerializedName("datahora") val date: Date? = null,
    @SerializedName("duracao") val duration: Int = 0,
    @SerializedName("audio") val audioUrl: String? = null
)
