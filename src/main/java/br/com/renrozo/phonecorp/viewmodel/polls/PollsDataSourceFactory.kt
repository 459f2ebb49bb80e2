/*
 * Builds PollsDataSource instances that all share one error LiveData, and keeps the latest one so
 * refresh can invalidate it.
 */
package br.com.renrozo.phonecorp.viewmodel.polls

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.models.Poll

class PollsDataSourceFactory(private var error: MutableLiveData<PhonecorpException?>) : DataSource.Factory<Int, Poll>() {

    private lateinit var pollsDataSource: PollsDataSource

    override fun create(): DataSource<Int, Poll> {
        pollsDataSource = PollsDataSource(error)
        return pollsDataSource
    }

    fun refresh(){
        // Throws if create has not run yet, because the lateinit field would still be unset.
        pollsDataSource.invalidate()
    }
}
