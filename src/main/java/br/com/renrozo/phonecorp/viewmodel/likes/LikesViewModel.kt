package br.com.renrozo.phonecorp.viewmodel.likes

import android.app.Application
import androidx.lifecycle.MutableLiveData
import br.com.renrozo.phonecorp.viewmodel.BaseViewModel

/**
 * The likes screen's view model (activity_likes's `vm`).
 */
class LikesViewModel(application: Application) : BaseViewModel(application) {
    private val binding = LikesBinding()

    fun getBinding(): LikesBinding = binding

    /**
     * What activity_likes shows: its title.
     */
    class LikesBinding {
        private val title = MutableLiveData<String>()

        fun getTitle(): MutableLiveData<String> = title
    }
}
