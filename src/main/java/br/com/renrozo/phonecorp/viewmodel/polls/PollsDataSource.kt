/*
 * Serves polls page by page to the older Paging DataSource API, each fetch running in an IO
 * coroutine. Both loads read the stored last-update time for "polls" and ask the repository for
 * one page. A good page goes to the paging callback. A failure is posted to the shared error
 * LiveData, and the callback is not called.
 */
package br.com.renrozo.phonecorp.viewmodel.polls

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource

import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.models.Poll
import br.com.renrozo.phonecorp.repository.polls.PollsRepositoryOld
import br.com.renrozo.phonecorp.util.CacheCalc

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PollsDataSource(private var error : MutableLiveData<PhonecorpException?>) : PositionalDataSource<Poll>() {

    /**
     * Holds only the most recently launched fetch, so an earlier job that is still running is no
     * longer reachable from here.
     */
    private var fetchingJob: Job? = null
    private var repository: PollsRepositoryOld = PollsRepositoryOld()

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Poll>) {
        fetchingJob = GlobalScope.launch(Dispatchers.IO) {
            val lastUpdated = PhonecorpApplication.getDatabase().lastUpdatedDAO().lastUpdated("polls")
            // The last argument is true when CacheCalc reports no reload is due for "polls". The
            // first page always starts at position 0 and asks for the configured page size.
            val result = repository.getPolls(0, params.pageSize, !CacheCalc.shouldReload(lastUpdated, "polls"))

            if (result.exception == null) {
                result.data?.let { pollArrayList ->
                    callback.onResult(pollArrayList, 0)
                }
            }else{
                // postValue is used because this runs on an IO thread, where setValue is not
                // allowed.
                error.postValue(result.exception)
            }
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Poll>) {
        // Ranges that start below one load size trigger no fetch. For example, start 10 with load
        // size 20 is skipped, while start 20 is fetched.
        if(params.startPosition >= params.loadSize) {
            fetchingJob = GlobalScope.launch(Dispatchers.IO) {
                val lastUpdated = PhonecorpApplication.getDatabase().lastUpdatedDAO().lastUpdated("polls")
                val result = repository.getPolls(params.startPosition, params.loadSize, !CacheCalc.shouldReload(lastUpdated, "polls"))

                if (result.exception == null) {
                    result.data?.let { pollArrayList ->
                        callback.onResult(pollArrayList)
                    }
                }else{
                    error.postValue(result.exception)
                }
            }
        }
    }

    override fun invalidate() {
        super.invalidate()
        // Cancels the tracked fetch after the source is marked invalid, so its result is not
        // delivered to this source.
        fetchingJob?.cancel()
    }
}
