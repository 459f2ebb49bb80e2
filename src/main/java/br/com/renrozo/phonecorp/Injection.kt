/*
 * Builds a new ViewModelFactory on each call, whose repository uses the app's single Room
 * database.
 */
package br.com.renrozo.phonecorp

import android.content.Context
import br.com.renrozo.phonecorp.repository.reactions.ReactionsRepository

object Injection {
    fun provideViewModelFactory(context: Context): ViewModelFactory =
        ViewModelFactory(ReactionsRepository(PhonecorpApplication.getDatabase()))
}
