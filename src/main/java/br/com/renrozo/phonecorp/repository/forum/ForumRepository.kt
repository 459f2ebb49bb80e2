package br.com.renrozo.phonecorp.repository.forum

import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import br.com.renrozo.phonecorp.common.exception.NotConnectedException
import br.com.renrozo.phonecorp.common.exception.OutdatedException
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.common.exception.UnauthorizedException
import br.com.renrozo.phonecorp.data.domain.Topic
import br.com.renrozo.phonecorp.data.domain.TopicMessage
import br.com.renrozo.phonecorp.data.network.service.PhonecorpApi
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException

/**
 * The forum on the server: its topics, latest message first and paged, a topic with its messages,
 * a reply and a new topic. A reply or a new topic reloads the topic lists being shown. Errors
 * come as PhonecorpException, with the server's message.
 */
class ForumRepository {

    fun getTopics(): Flow<PagingData<Topic>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false), pagingSourceFactory = sources).flow

    suspend fun getTopic(id: Int): Topic = call {
        PhonecorpApi.retrofitService.getTopic(APIParams().apply { put("id", id) })
    }

    suspend fun reply(topicId: Int, text: String): TopicMessage = call {
        PhonecorpApi.retrofitService.replyToTopic(APIParams().apply { put("id", topicId); put("texto", text) })
    }.also { sources.invalidate() }

    suspend fun createTopic(title: String, text: String): Topic = call {
        PhonecorpApi.retrofitService.createTopic(APIParams().apply { put("titulo", title); put("texto", text) })
    }.also { sources.invalidate() }

    /** The topics from the server, by offset. */
    private class TopicsSource : PagingSource<Int, Topic>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Topic> {
            val start = params.key ?: 0
            return try {
                val topics = call {
                    PhonecorpApi.retrofitService.getTopics(APIParams().apply { put("start", start); put("limit", params.loadSize) })
                }
                LoadResult.Page(topics, null, if (topics.size < params.loadSize) null else start + topics.size)
            } catch (e: PhonecorpException) {
                LoadResult.Error(e)
            }
        }

        /** A reload starts again from the latest topics. */
        override fun getRefreshKey(state: PagingState<Int, Topic>): Int? = null
    }

    companion object {
        const val PAGE_SIZE = 20

        /** Every topic list shown in the app, so that a change reloads them all. */
        private val sources = InvalidatingPagingSourceFactory<Int, Topic> { TopicsSource() }

        private suspend fun <T> call(block: suspend () -> T): T = try {
            block()
        } catch (e: HttpException) {
            val message = try {
                JSONObject(e.response()?.errorBody()?.string() ?: "").getString("message")
            } catch (ex: Exception) {
                e.message()
            }
            throw when (e.code()) {
                401 -> UnauthorizedException(e.code(), message)
                426 -> OutdatedException(e.code(), message)
                else -> PhonecorpException(e.code(), message)
            }
        } catch (e: IOException) {
            throw NotConnectedException()
        }
    }
}
