/*
 * Hands the one ReactionsRepository it holds to each SharedViewModel that a ViewModelProvider asks
 * it to create.
 */
package br.com.renrozo.phonecorp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.renrozo.phonecorp.repository.reactions.ReactionsRepository

/**
 * Builds the view models that need the app's repositories.
 */
class ViewModelFactory(private val reactionsRepository: ReactionsRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for SharedViewModel or a supertype of it, so the cast below holds; any other class,
        // a subclass included, throws.
        if (modelClass.isAssignableFrom(SharedViewModel::class.java)) {
            return SharedViewModel(reactionsRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
