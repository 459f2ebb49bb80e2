/*
 * Backs the polls screen. It exposes a paged Flow of polls from PollsRepository and forwards
 * reaction updates for a single poll to the repository. The repository is built once, from the
 * application database, when the ViewModel is created.
 */
package br.com.renrozo.phonecorp.viewmodel.polls

import android.app.Application
import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import br.com.renrozo.phonecorp.models.Poll
import br.com.renrozo.phonecorp.old.app.services.PhonecorpDatabase
import br.com.renrozo.phonecorp.repository.polls.PollsRepository
import br.com.renrozo.phonecorp.viewmodel.BaseViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class PollsViewModel(application: Application) : BaseViewModel(application) {

    var changedPoll: MutableLiveData<Intent> = MutableLiveData()

    private val pollsRepository: PollsRepository

    /**
     * Runs once per ViewModel, so every call uses the same repository instance.
     */
    init {
        val database: PhonecorpDatabase = PhonecorpApplication.getDatabase()
        pollsRepository = PollsRepository(database)
    }

    fun getPolls(): Flow<PagingData<Poll>> {
        return pollsRepository.loadPolls()
    }

    fun updateItem(reaction: Reaction?,
                   topReactions: List<ReactionCount>,
                   itemId: Int,
                   totalReactions: Int) {

        // Runs in viewModelScope, so an update still in progress is cancelled when the ViewModel
        // is cleared.
        viewModelScope.launch {
            pollsRepository.updateItem(reaction, topReactions, itemId, totalReactions)
        }
    }
}
