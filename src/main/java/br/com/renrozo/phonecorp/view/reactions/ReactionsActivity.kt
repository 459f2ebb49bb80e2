/*
 * Hosts a ReactionsTabFragment for one module and item id taken from the intent, under a toolbar
 * whose back arrow closes the screen.
 */
package br.com.renrozo.phonecorp.view.reactions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.databinding.ActivityReactionsBinding

/**
 * Who reacted to an item (module and item id in the extras).
 */
class ReactionsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityReactionsBinding = DataBindingUtil.setContentView(this, R.layout.activity_reactions)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.reactions)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // On recreation the fragment manager restores the fragment itself, so the fragment is
        // added only the first time.
        if (savedInstanceState == null) {
            // The module extra is required: without it, the !! throws. A missing id becomes 0.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_reactions, ReactionsTabFragment.newInstance(
                    intent.getStringExtra(EXTRA_MODULE)!!, intent.getIntExtra(EXTRA_ID, 0)))
                .commit()
        }
    }

    companion object {
        const val EXTRA_MODULE = "extra_module"
        const val EXTRA_ID = "extra_id"

        /**
         * Builds the intent with both extras under the keys onCreate reads.
         */
        fun intent(context: Context, module: String, id: Int): Intent =
            Intent(context, ReactionsActivity::class.java).putExtra(EXTRA_MODULE, module).putExtra(EXTRA_ID, id)
    }
}
