/*
 * Wraps callback-based REST calls for polls in suspend functions, resuming each coroutine with a
 * Result that holds either data or a PhonecorpException. Poll lists and single polls come from the
 * network when it is available, and the response is written to the local database on a GlobalScope
 * IO coroutine. They are read back from the database when offline, when a NotConnectedException
 * arrives, or, for lists, when cached data is requested. Results and votes are network-only. The
 * continuation is resumed without waiting for the database writes, so a cache read right after a
 * fetch may not yet see the new rows.
 */
package br.com.renrozo.phonecorp.repository.polls

import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.common.exception.NotConnectedException
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.data.database.LastUpdated
import br.com.renrozo.phonecorp.models.Poll
import br.com.renrozo.phonecorp.models.Result
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.services.rest.PhonecorpAPI
import br.com.renrozo.phonecorp.services.rest.PhonecorpRestCallback
import br.com.renrozo.phonecorp.services.rest.response.EnquetesResponse
import br.com.renrozo.phonecorp.services.rest.response.PhonecorpResponse
import br.com.renrozo.phonecorp.services.rest.response.ResultadoEnqueteResponse

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PollsRepositoryOld {

    /**
     * The network is used only when it is available and getCached is false; otherwise the cached
     * page for the same start is returned.
     */
    suspend fun getPolls(start: Int, limit: Int, getCached: Boolean) = suspendCoroutine<Result<ArrayList<Poll>>> { continuation ->

        if (PhonecorpApplication.isNetworkAvailable(PhonecorpApplication.getInstance()) && !getCached) {

            val params = APIParams()
            params.put("start", start)
            params.put("limit", limit)

            PhonecorpAPI.init().getEnquetes(params).enqueue(object : PhonecorpRestCallback<EnquetesResponse>(null) {
                override fun success(t: EnquetesResponse) {
                    GlobalScope.launch(Dispatchers.IO) {
                        // A start of 0 means the first page, so the table is cleared and the cache
                        // is replaced. A later page, for example start 20, appends its rows to
                        // those already stored.
                        if (start == 0) {
                            PhonecorpApplication.getDatabase().pollsDAO().deleteAll()
                        }

                        PhonecorpApplication.getDatabase().pollsDAO().insertAllPolls(t.data)
                        // Records under the "polls" key when the poll list was last refreshed.
                        PhonecorpApplication.getDatabase().lastUpdatedDAO().insert(LastUpdated("polls", System.currentTimeMillis()))
                    }

                    continuation.resume(Result(t.data))
                }

                override fun failure(error: PhonecorpException) {
                    // Only a lost connection falls back to the cache; any other error goes to the
                    // caller unchanged.
                    if (error is NotConnectedException) {
                        GlobalScope.launch(Dispatchers.IO) {
                            getPollsCached(continuation, start)
                        }
                    } else {
                        continuation.resume(Result(error))
                    }
                }
            })
        } else {
            getPollsCached(continuation, start)
        }
    }

    /**
     * Same network-then-cache pattern as getPolls, but with no option to force the cache, and a
     * single poll is fetched by its id.
     */
    suspend fun getPoll(pollId: Int) = suspendCoroutine<Result<Poll>> { continuation ->
        if (!PhonecorpApplication.isNetworkAvailable(PhonecorpApplication.getInstance())) {
            getPollCached(continuation, pollId)
        } else {

            val params = APIParams()
            params.put("id", pollId)

            PhonecorpAPI.init().getEnquetes(params).enqueue(object : PhonecorpRestCallback<EnquetesResponse>(null) {
                override fun success(t: EnquetesResponse) {
                    // A response counts as valid only if its status contains "success" and at
                    // least one poll came back. Only the first poll is used and cached.
                    if (t.status.contains("success") && t.data.size > 0) {

                        GlobalScope.launch(Dispatchers.IO) {
                            PhonecorpApplication.getDatabase().pollsDAO().insert(t.data[0])
                        }

                        continuation.resume(Result(t.data[0]))
                    } else {
                        // Error code 0 is paired with the server's message for any non-success or
                        // empty response.
                        continuation.resume(Result(PhonecorpException(0, t.message)))
                    }

                }

                override fun failure(error: PhonecorpException) {
                    if (error is NotConnectedException) {
                        GlobalScope.launch(Dispatchers.IO) {
                            getPollCached(continuation, pollId)
                        }
                    } else {
                        continuation.resume(Result(error))
                    }
                }
            })
        }
    }

    /**
     * Sets the fetched answers on the caller's own Poll object, so the caller sees the change even
     * before resuming. The updated poll then overwrites its stored copy.
     */
    suspend fun getResults(poll: Poll) = suspendCoroutine<Result<Poll>> { continuation ->
        val params = APIParams()
        params.put("enquetes_id", poll.id)

        PhonecorpAPI.init().getResultadoEnquete(params).enqueue(object : PhonecorpRestCallback<ResultadoEnqueteResponse>(null) {
            override fun success(t: ResultadoEnqueteResponse) {
                if (t.status.contains("success")) {
                    poll.answers = t.data

                    GlobalScope.launch(Dispatchers.IO) {
                        PhonecorpApplication.getDatabase().pollsDAO().insert(poll)
                    }

                    continuation.resume(Result(poll))
                } else {
                    continuation.resume(Result(PhonecorpException(0, t.message)))
                }
            }

            override fun failure(error: PhonecorpException) {
                continuation.resume(Result(error))
            }
        })
    }

    suspend fun vote(answerId: Int) = suspendCoroutine<Result<Boolean>> { continuation ->
        val params = APIParams()
        params.put("respostas_id", answerId)

        PhonecorpAPI.init().vote(params).enqueue(object : PhonecorpRestCallback<PhonecorpResponse>(null) {
            override fun success(t: PhonecorpResponse) {

                // The status is checked for null before matching; a null status is reported as a
                // failure with the server message.
                if (t.status != null && t.status.contains("success")) {
                    continuation.resume(Result(true))
                } else {
                    continuation.resume(Result(PhonecorpException(0, t.message)))
                }
            }

            override fun failure(error: PhonecorpException) {
                continuation.resume(Result(error))
            }
        })
    }

    /**
     * Reads the cached page that begins at start. An empty page is reported as
     * NotConnectedException, so an empty cache looks the same to the caller as having no
     * connection.
     */
    private fun getPollsCached(continuation: Continuation<Result<ArrayList<Poll>>>, start: Int) {
        val polls = PhonecorpApplication.getDatabase().pollsDAO().getPolls(start) as ArrayList<Poll>

        if (polls.size > 0) {
            continuation.resume(Result(polls))
        } else {
            continuation.resume(Result(NotConnectedException()))
        }
    }

    /**
     * A poll missing from the database is likewise reported as NotConnectedException.
     */
    private fun getPollCached(continuation: Continuation<Result<Poll>>, pollId: Int) {
        val poll = PhonecorpApplication.getDatabase().pollsDAO().get(pollId)

        if (poll != null) {
            continuation.resume(Result(poll))
        } else {
            continuation.resume(Result(NotConnectedException()))
        }
    }
}
