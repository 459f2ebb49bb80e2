package br.com.renrozo.phonecorp.viewmodel.forum

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingData
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.data.domain.Topic
import br.com.renrozo.phonecorp.old.rest.models.ForumDataResponse
import br.com.renrozo.phonecorp.old.util.PreferenceHelper
import br.com.renrozo.phonecorp.repository.forum.ForumRepository
import br.com.renrozo.phonecorp.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The forum tab (fragment_forum's `foruViewModel`): the topics from the server, which of them
 * have replies the user has not read (kept in PreferenceHelper, counted in the forum's badge),
 * the topic the user opens, and the new-topic button for a user allowed to create topics.
 */
class ForumViewModel(application: Application, val canCreateTopic: Boolean) : BaseViewModel(application) {
    private val repository = ForumRepository()
    private val preferences get() = PreferenceHelper.getInstance(getApplication())
    private val userId get() = PhonecorpApplication.getInstance().loggedUser()?.id ?: 0

    /** The topics last listed or opened, by id. */
    private val known = mutableMapOf<Int, Topic>()

    private val _selectedTopic = Event<Topic>()
    val selectedTopic: LiveData<Topic> get() = _selectedTopic

    private val _addTopic = Event<Unit>()
    val addTopic: LiveData<Unit> get() = _addTopic

    private val _networkError = MutableLiveData<String>()
    val networkError: LiveData<String> get() = _networkError

    fun getTopics(): Flow<PagingData<Topic>> {
        if (!PhonecorpApplication.isNetworkAvailable(getApplication())) {
            _networkError.value = getApplication<Application>().getString(R.string.error_no_connection)
        }
        return repository.getTopics()
    }

    fun onTopicSelected(topic: Topic) {
        topic.id?.let { known[it] = topic }
        _selectedTopic.value = topic
    }

    fun onCLickAdd() {
        if (canCreateTopic) {
            _addTopic.value = Unit
        }
    }

    /**
     * The user sees these topics: the first visit is recorded, and the ones with unread replies
     * are kept and counted in the badge.
     */
    fun updateLastVisited(items: List<Topic>) {
        items.forEach { topic -> topic.id?.let { known[it] = topic } }
        val visits = preferences.unreadTopics ?: ForumDataResponse()
        if (visits.firstVisit == null) {
            visits.firstVisit = items.mapNotNull { it.lastReply?.time }.maxOrNull()
        }
        visits.data = ArrayList(items.filter { visits.isUnread(it, userId) }.mapNotNull { it.id })
        save(visits)
    }

    /** The user opened the topic: its replies so far are read. */
    fun setLastVisited(id: Int) {
        val visits = preferences.unreadTopics ?: return
        visits.setVisited(known[id] ?: Topic(id))
        save(visits)
    }

    private fun save(visits: ForumDataResponse) {
        preferences.setUnreadTopics(visits)
        preferences.setBadgeByKey(PreferenceHelper.KEY_BADGE_FORUM, visits.data.size)
    }

    /** Hands each value to the observer once, so a view created again does not act on an old click. */
    private class Event<T> : MutableLiveData<T>() {
        private var pending = false

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner) {
                if (pending) {
                    pending = false
                    observer.onChanged(it)
                }
            }
        }

        override fun setValue(value: T?) {
            pending = true
            super.setValue(value)
        }
    }

    class Factory(private val app: Application, private val canCreateTopic: Boolean) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ForumViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ForumViewModel(app, canCreateTopic) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
