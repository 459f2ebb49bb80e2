package br.com.renrozo.phonecorp.repository.reactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.renrozo.phonecorp.data.domain.ReactionOption
import br.com.renrozo.phonecorp.old.app.services.PhonecorpDatabase

/**
 * The reactions to the app's contents.
 */
class ReactionsRepository(database: PhonecorpDatabase) {
    private val reactionOptions = MutableLiveData<List<ReactionOption>>()

    /** The reaction options; nothing loads them yet, so the LiveData holds no value. */
    fun getReactionOptions(): LiveData<List<ReactionOption>> = reactionOptions
}
