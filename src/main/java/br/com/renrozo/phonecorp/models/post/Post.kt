package br.com.renrozo.phonecorp.models.post

import android.os.Parcelable
import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import br.com.renrozo.phonecorp.models.Author
import br.com.renrozo.phonecorp.models.FileOld
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.ArrayList
import java.util.Date

/**
 * A collaboration post (`colaboracao`), stored in the `post` table with its author inline.
 */
@Parcelize
data class Post(
    var id: Int = 0,
    @SerializedName("texto")
    var text: String? = null,
    @SerializedName("autor")
    var author: Author? = null,
    @SerializedName("arquivos")
    var fileOlds: ArrayList<FileOld>? = null,
    @SerializedName("datahora")
    var date: Date? = null,
    @SerializedName("ultima_atualizacao")
    var lastUpdate: Date? = null,
    @SerializedName("aprovado")
    var approved: Boolean = false,
    @SerializedName("comentarios")
    var comments: Int = 0,
    @SerializedName("likes")
    var totalReactions: Int = 0,
    @SerializedName("usuarios_like")
    var userLiked: Boolean = false,
    @JvmField @SerializedName("top_reacoes")
    var topReactions: List<ReactionCount> = arrayListOf(),
    @JvmField @SerializedName("usuarios_reacao")
    var userReacted: Reaction? = null
) : Parcelable
