/*
 * Describes the server's endpoints for coroutine callers and builds a client that unwraps each
 * answer. Every call is a POST with an APIParams body, and the path names the action. PhonecorpApi
 * takes the shared Retrofit from PhonecorpAPI, puts EnvelopeConverterFactory first among its
 * converter factories, and creates the service. Every response body is therefore first parsed as a
 * JSON object, and only its data member is turned into the method's return type.
 */
package br.com.renrozo.phonecorp.data.network.service

import br.com.renrozo.phonecorp.data.network.dto.CalendarEventDto
import br.com.renrozo.phonecorp.data.network.dto.FeedDto
import br.com.renrozo.phonecorp.data.network.dto.ReactionResultDto
import br.com.renrozo.phonecorp.data.network.dto.ReactionsPayload
import br.com.renrozo.phonecorp.data.domain.Channel
import br.com.renrozo.phonecorp.data.domain.Configuration
import br.com.renrozo.phonecorp.data.domain.Podcast
import br.com.renrozo.phonecorp.data.domain.ReactionOption
import br.com.renrozo.phonecorp.data.domain.Topic
import br.com.renrozo.phonecorp.data.domain.TopicMessage
import br.com.renrozo.phonecorp.models.Comment
import br.com.renrozo.phonecorp.models.News
import br.com.renrozo.phonecorp.models.Poll
import br.com.renrozo.phonecorp.models.Video
import br.com.renrozo.phonecorp.models.post.Post
import br.com.renrozo.phonecorp.models.user.User
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.services.rest.PhonecorpAPI
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import java.lang.reflect.Type

/**
 * The server's calls for the coroutine code: the same calls as PhonecorpEndpoint, but each
 * returns the `data` of the answer's envelope. An HTTP error throws retrofit2.HttpException, and a
 * server out of reach an IOException.
 */
interface PhonecorpApiService {
    /**
     * The return type is what data is parsed into. For getNews, a data array becomes List<News>.
     */
    @POST("noticias")
    suspend fun getNews(@Body params: APIParams): List<News>

    @POST("videos")
    suspend fun getVideos(@Body params: APIParams): List<Video>

    @POST("enquetes")
    suspend fun getPolls(@Body params: APIParams): List<Poll>

    @POST("eventos")
    suspend fun getEventsFrom(@Body params: APIParams): List<CalendarEventDto>

    @POST("evento")
    suspend fun getEvent(@Body params: APIParams): CalendarEventDto

    @POST("reacoes")
    suspend fun getReactions(@Body params: APIParams): ReactionsPayload

    @POST("perfil")
    suspend fun getProfile(@Body params: APIParams): User

    @POST("reagir")
    suspend fun react(@Body params: APIParams): ReactionResultDto

    @POST("comentarios")
    suspend fun getComments(@Body params: APIParams): List<Comment>

    @POST("comentar")
    suspend fun addComment(@Body params: APIParams): Comment

    @POST("reacoes/opcoes")
    suspend fun getReactionOptions(@Body params: APIParams): List<ReactionOption>

    @POST("forum")
    suspend fun getTopics(@Body params: APIParams): List<Topic>

    @POST("forum/topico")
    suspend fun getTopic(@Body params: APIParams): Topic

    @POST("forum/responder")
    suspend fun replyToTopic(@Body params: APIParams): TopicMessage

    @POST("forum/novo")
    suspend fun createTopic(@Body params: APIParams): Topic
    @POST("colaboracao")
    suspend fun getPosts(@Body params: APIParams): List<Post>

    @POST("canais")
    suspend fun getChannels(@Body params: APIParams): List<Channel>

    @POST("configuracoes")
    suspend fun getConfiguration(@Body params: APIParams): Configuration

    /** By module ("noticias", "videos", "enquetes", "feed"), how many items came out after `desde`. */
    @POST("atualizacoes")
    suspend fun getUpdates(@Body params: APIParams): JsonObject
    /** Every podcast, or with `id` only that one. */
    @POST("podcasts")
    suspend fun getPodcasts(@Body params: APIParams): List<Podcast>
    @POST("usuarios/iniciais")
    suspend fun getInitials(@Body params: APIParams): List<String>
    @POST("feed")
    suspend fun getFeed(@Body params: APIParams): List<FeedDto>
}

/**
 * newBuilder copies the base client's settings. Adding the envelope factory at index 0 matters
 * because Retrofit asks converter factories in order and uses the first that answers. Placed after
 * the plain Gson one, it would never be reached.
 */
object PhonecorpApi {
    /** Built on each read, so it follows the environment chosen in PreferenceHelper. */
    val retrofitService: PhonecorpApiService
        get() = PhonecorpAPI.retrofit().newBuilder()
            .also { it.converterFactories().add(0, EnvelopeConverterFactory) }
            .build()
            .create(PhonecorpApiService::class.java)

    /**
     * Answers for every type, so it handles every response of this service. It parses the body as
     * a JsonObject, takes data, and converts that with the shared GSON. A body that is not a JSON
     * object makes the parse throw. A body without data makes get return null, which Gson turns
     * into a null result.
     */
    private object EnvelopeConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit) =
            Converter<ResponseBody, Any?> { body ->
                PhonecorpAPI.GSON.fromJson<Any?>(PhonecorpAPI.GSON.fromJson(body.charStream(), JsonObject::class.java).get("data"), type)
            }
    }
}
