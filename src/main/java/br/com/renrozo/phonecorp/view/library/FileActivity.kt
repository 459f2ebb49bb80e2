/*
 * Reads the file id from the intent, fetches the file from LibraryRepository on the IO dispatcher
 * and fills the screen on the main thread; the coroutine ends with the activity. A file that is
 * not found shows a warning whose OK closes the screen.
 */
package br.com.renrozo.phonecorp.view.library

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.databinding.ActivityFileBinding
import br.com.renrozo.phonecorp.repository.library.LibraryRepository
import br.com.renrozo.phonecorp.util.DialogUtils
import br.com.renrozo.phonecorp.view.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A file of the library (its id in `extra_file`), read from the stored library: its name and
 * description, and a button that opens its URL.
 */
class FileActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_file

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityFileBinding = DataBindingUtil.setContentView(this, getLayoutId())
        setToolbar(binding.toolbar)
        title = getString(R.string.library_file)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar's back arrow closes the screen directly.
        binding.toolbar.setNavigationOnClickListener { finish() }

        // A missing extra yields id 0, looked up like any other.
        val id = intent.getIntExtra(LibraryFragment.EXTRA_FILE, 0)
        lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) { LibraryRepository().getFile(id) }
            if (file == null) {
                DialogUtils.showOkDialog(this@FileActivity, getString(R.string.warning),
                    getString(R.string.error_file_or_folder_not_found)) { _, _ -> finish() }
                // Stops here so nothing below reads a null file.
                return@launch
            }
            binding.tvFileName.text = file.nome
            binding.tvFileDescription.text = file.descricao
            // Hidden for a null or blank URL, so openBrowser is reachable only with a non-blank
            // one.
            binding.btnOpenFile.visibility = if (file.url.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.btnOpenFile.setOnClickListener { openBrowser(file.url) }
        }
    }
}
