package br.com.renrozo.phonecorp.viewmodel.contactlist

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import br.com.renrozo.phonecorp.data.network.service.PhonecorpApi
import br.com.renrozo.phonecorp.models.user.PublicContact
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.repository.user.UsersRepository
import br.com.renrozo.phonecorp.view.contactlist.adapter.Initial
import br.com.renrozo.phonecorp.viewmodel.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * The contact directory: people paged from the server in name order, filtered by the typed query
 * or by the chosen initial (one at a time), and the A–Z index of initials.
 */
class ContactListViewModel(application: Application) : BaseViewModel(application) {

    private val usersRepository = UsersRepository(application)

    private val initialsMutable = MutableLiveData<List<Initial>?>()
    val initials: LiveData<List<Initial>?> get() = initialsMutable

    /** The message of a first page that failed, or of a search with no match. */
    private val apiErrorMutable = MutableLiveData<String>()
    val apiError: LiveData<String> get() = apiErrorMutable

    /** The contact whose profile to open; null once opened. */
    private val targetMutable = MutableLiveData<PublicContact?>()
    val targetContact: LiveData<PublicContact?> get() = targetMutable

    /** True while the first page of the list loads. */
    private val refreshingMutable = MutableLiveData<Boolean>()
    val refreshing: LiveData<Boolean> get() = refreshingMutable

    /** Fires when the query or the chosen initial changes, so the list is loaded again. */
    private val queryChangedMutable = MutableLiveData<Unit>()
    val queryChanged: LiveData<Unit> get() = queryChangedMutable

    /** The text the list is filtered by: part of a name, or the chosen initial. */
    private var filter: String? = null
    private var byInitial = false

    /** A new pager over the server's list with the current filter, read on each (re)load. */
    val contacts: Flow<PagingData<PublicContact>>
        get() {
            val filter = filter
            val byInitial = byInitial
            return Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
                ContactsSource(filter, byInitial)
            }.flow
        }

    init {
        firstLoad()
    }

    /** Loads the index of initials, keeping the chosen one selected. */
    fun firstLoad() {
        viewModelScope.launch {
            try {
                val letters = PhonecorpApi.retrofitService.getInitials(APIParams())
                initialsMutable.value = letters.map { Initial(it, byInitial && it == filter) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The list's own load reports the server's errors.
                Timber.e(e)
            }
        }
    }

    /** A new query (null when the field is empty) replaces the chosen initial. */
    fun onSearched(query: String?) {
        filter = query
        byInitial = false
        select(null)
        queryChangedMutable.value = Unit
    }

    /** Filters by the letter; a tap on the chosen letter again lists everyone. */
    fun onInitialClicked(initial: Initial) {
        val letter = if (initial.selected) null else initial.letter
        filter = letter
        byInitial = letter != null
        select(letter)
        queryChangedMutable.value = Unit
    }

    private fun select(letter: String?) {
        initialsMutable.value = initialsMutable.value?.map { it.copy(selected = it.letter == letter) }
    }

    fun onContactSelected(contact: PublicContact) {
        targetMutable.value = contact
    }

    fun clearTarget() {
        targetMutable.value = null
    }

    override fun onCleared() {
        usersRepository.dispose()
        super.onCleared()
    }

    /** Pages of the server's list from offset `start`; the next page follows a full one. */
    private inner class ContactsSource(private val filter: String?, private val byInitial: Boolean) :
        PagingSource<Int, PublicContact>() {

        override fun getRefreshKey(state: PagingState<Int, PublicContact>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PublicContact> {
            val start = params.key ?: 0
            val first = params is LoadParams.Refresh
            if (first) refreshingMutable.postValue(true)
            return try {
                val users = usersRepository.getUsers(filter, byInitial, start, params.loadSize).await()
                val nextKey = if (users.size < params.loadSize) null else start + users.size
                LoadResult.Page(users.map(::PublicContact), prevKey = null, nextKey = nextKey)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // UsersRepository also fails an empty answer, with the server's message for it.
                if (first) apiErrorMutable.postValue(e.message)
                LoadResult.Error(e)
            } finally {
                if (first) refreshingMutable.postValue(false)
            }
        }
    }

    class Factory(val app: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ContactListViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ContactListViewModel(app) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
