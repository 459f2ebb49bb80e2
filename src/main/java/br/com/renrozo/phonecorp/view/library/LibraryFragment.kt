/*
 * Shows a library of folders and files as a list with a breadcrumb trail, backed by
 * LibraryViewModel. Navigation state lives in parentList: opening a folder pushes a level, and
 * Back or a breadcrumb tap pops levels. After a change, the view model loads the contents of the
 * last level's id. Loads go through LiveData: the value on shouldLoad picks loadFolderAndFiles or
 * loadFromDb, and libraryContentList fills the adapter and hides the skeleton. A path from the
 * activity intent or updatePath leads the view model to emit target folders and files, which the
 * observers open as if tapped.
 */
package br.com.renrozo.phonecorp.view.library

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.models.Section
import br.com.renrozo.phonecorp.util.AnimationUtils
import br.com.renrozo.phonecorp.util.CacheCalc
import br.com.renrozo.phonecorp.util.DialogUtils
import br.com.renrozo.phonecorp.view.ModuleFragment
import br.com.renrozo.phonecorp.view.library.adapter.BreadcrumbAdapter
import br.com.renrozo.phonecorp.view.library.adapter.LibraryAdapter
import br.com.renrozo.phonecorp.viewmodel.library.LibraryViewModel
import com.ethanhua.skeleton.SkeletonScreen
import kotlinx.android.synthetic.main.fragment_library.*

class LibraryFragment : ModuleFragment(), LibraryAdapter.LibraryAdapterListener,
    BreadcrumbAdapter.BreadCrumbListener {

    // Assigned in setObservers, so onBack, reloadFolders and checkIfShouldSkip need init to have
    // run first; updatePath checks isInitialized for that reason.
    private lateinit var viewModel: LibraryViewModel
    private val adapter = LibraryAdapter(this)
    // Replaced on each showSkeleton(true); if it was never assigned, hide throws and showSkeleton
    // swallows the exception.
    lateinit var skeletonScreen: SkeletonScreen
    // Each entry is a breadcrumb level: [0] holds the folder "id", [1] holds its "nome"
    private val parentList: MutableList<Array<Map<String, Any>>> = mutableListOf(arrayOf(
        mapOf("id" to 0), mapOf("nome" to ".")
    ))
    // Holds the same parentList instance, so every add or remove on the list is paired with a
    // notifyItem call on this adapter.
    private var breadcrumbAdapter = BreadcrumbAdapter(parentList, this)
    // Passed only to loadFolderAndFiles; null means no section filter.
    private var sectionId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the callback only takes part while
        // the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A tab the pager keeps offscreen (menu hidden) passes Back on.
                    if (!isMenuVisible) {
                        // Disabling this callback before re-dispatching sends Back to the next
                        // enabled callback or the activity default instead of looping back here;
                        // it is re-enabled afterwards.
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                        return
                    }
                    // A pending skip pops one extra level before onBack pops the current one.
                    checkIfShouldSkip()
                    onBack()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_library, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rv_breadcrumb.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        rv_breadcrumb.adapter = breadcrumbAdapter

        init()
    }

    // Content loads wait until the tab is first shown.
    override fun onFirstVisible() {
        reloadFolders()
        super.onFirstVisible()
    }

    override fun onResume() {
        super.onResume()
        // When the flag is set, the list reloads once on resume and the flag is cleared so later
        // resumes skip it.
        if (shouldPreLoad) {
            reloadFolders()
            setShouldPreLoad(false)
        }
    }

    fun init() {
        setConfig()
        setObservers()
        setSwipeToRefresh()
        // Runs right after the view model exists, so a skip already pending is consumed when the
        // view is created.
        checkIfShouldSkip()
    }

    fun onBack() {
        // With only the root level left, Back closes the activity. Example: levels [root, A, B]
        // lose B, lastIndex becomes 1, and notifyItemRemoved(2) names the slot B had.
        if (parentList.size == 1) {
            requireActivity().finish()
        } else {
            parentList.removeAt(parentList.lastIndex)
            rv_breadcrumb.smoothScrollToPosition(parentList.lastIndex)
            breadcrumbAdapter.notifyItemRemoved(parentList.lastIndex + 1)
            // The view model's answer on shouldLoad decides whether the now-last level is fetched
            // by loadFolderAndFiles or read by loadFromDb.
            viewModel.shouldLoad()
        }
    }

    private fun setConfig() {
        rv_library.layoutManager = LinearLayoutManager(requireContext())
        rv_library.setHasFixedSize(true)
        rv_library.adapter = adapter
    }

    private fun setObservers() {
        // The factory gets the intent's path extra, or an empty string if there is none.
        viewModel = ViewModelProvider(this,
            LibraryViewModel.Factory(requireNotNull(activity).intent.getStringExtra(LibraryFragment.EXTRA_PATH) ?: "")
        ).get(LibraryViewModel::class.java)

        // Removing earlier observers keeps a single observer on this LiveData when init runs again
        // for a recreated view.
        viewModel.fileOrFolderNotFound.removeObservers(viewLifecycleOwner)
        viewModel.fileOrFolderNotFound.observe(viewLifecycleOwner) {
            if (it) {
                // Reset to false before the dialog so a re-delivered true does not show it twice.
                viewModel.fileOrFolderNotFound.value = false
                onErrorReceived(getString(R.string.error_file_or_folder_not_found))
            }
        }

        viewModel.targetFolder.removeObservers(viewLifecycleOwner)
        viewModel.targetFolder.observe(viewLifecycleOwner) {
            // Folders without a name are ignored.
            it.nome?.let { name -> onFolderClick(it.id, name) }
        }
        viewModel.targetFile.removeObservers(viewLifecycleOwner)
        viewModel.targetFile.observe(viewLifecycleOwner) {
            onFileClick(it.id)
        }
        viewModel.filePath.removeObservers(viewLifecycleOwner)
        viewModel.filePath.observe(viewLifecycleOwner) {
            it?.let {
                loadSpecificFile(it)
            }
        }
        viewModel.libraryDescription.observe(viewLifecycleOwner) {
            it?.let { setDescription(it) }
        }

        viewModel.showLoading.observe(viewLifecycleOwner) {
            showSkeleton(it)
        }

        viewModel.shouldLoad.observe(viewLifecycleOwner) {
            if (it) {
                loadFoldersAndFiles()
            } else {
                loadFoldersAndFilesFrom()
            }
        }

        viewModel.libraryContentList.observe(viewLifecycleOwner) {
            // Uses the "library" key that setSwipeToRefresh passes to onPulledToRefresh.
            CacheCalc.afterPulledToRefresh("library")
            it?.let { adapter.setData(it) }
            adapter.notifyDataSetChanged()
            showSkeleton(false)
        }
    }

    private fun setSwipeToRefresh() {
        swipe_refresh.setOnRefreshListener {
            CacheCalc.onPulledToRefresh("library")
            reloadFolders()
        }
    }

    fun refresh() {
        reloadFolders()
    }

    private fun setDescription(description: String) {
        // A blank description hides the text view.
        tv_library_description.text = if (description.isBlank()) "" else description
        tv_library_description.visibility = if (description.isBlank()) View.GONE else View.VISIBLE
    }

    private fun reloadFolders() {
        // The synthetic view reference is null when no view exists, so the reload is skipped then.
        if (swipe_refresh != null) {
            // The spinner stops at once; the skeleton shows progress instead.
            swipe_refresh.isRefreshing = false

            if (!PhonecorpApplication.isNetworkAvailable()) {
                DialogUtils.init()
                    .showNoConnectionDialog(context)
            } else {
                showSkeleton(true)
                tv_library_description.visibility = View.GONE
                viewModel.shouldLoad()
            }
        }
    }

    private fun loadFoldersAndFiles() {
        adapter.clear()
        // The last level's id, which is 0 at the root.
        val id = parentList.last()[0]["id"] as Int
        showBreadbrumb(id)
        viewModel.loadFolderAndFiles(id, sectionId)
        adapter.notifyDataSetChanged()
    }

    private fun loadFoldersAndFilesFrom() {
        adapter.clear()
        val id = parentList.last()[0]["id"] as Int
        showBreadbrumb(id)
        viewModel.loadFromDb(id)
        adapter.notifyDataSetChanged()
    }

    private fun loadSpecificFile(path: String) {
        viewModel.prepareToLoadByPath(path)
        adapter.notifyDataSetChanged()
    }

    private fun showBreadbrumb(id: Int) {
        // The breadcrumb bar and its divider are hidden at the root id 0.
        if (id == 0) {
            rv_breadcrumb.visibility = View.GONE
            divider_bread.visibility = View.GONE
        } else {
            rv_breadcrumb.visibility = View.VISIBLE
            divider_bread.visibility = View.VISIBLE
        }
    }

    fun loadFilesBySection(section: Section) {
        swipe_refresh.setOnRefreshListener {
            loadFilesBySection(section)
        }
        showSkeleton(true)
        swipe_refresh.isEnabled = false
        // Section 0 stands for the whole library; either is listed from the root.
        sectionId = if (section.sectionId == 0) null else section.sectionId
        // Loads the root with the new sectionId and trims the trail back to the root level.
        onBreadClick(0)
    }

    override fun onFolderClick(id: Int, nome: String) {
        // Pushes a level in the same two-map shape as the root entry.
        parentList.add(arrayOf(mapOf("id" to id), mapOf("nome" to nome)))
        showBreadbrumb(id)
        breadcrumbAdapter.notifyItemInserted(parentList.lastIndex)
        rv_breadcrumb.smoothScrollToPosition(parentList.lastIndex)
        adapter.clear()
        // Folder taps read through loadFromDb, which is not given sectionId.
        viewModel.loadFromDb(id)
        adapter.notifyDataSetChanged()
    }

    override fun onFileClick(id: Int) {
        startActivity(Intent(requireContext(), FileActivity::class.java).apply {
            // The opened activity receives the file id under EXTRA_FILE.
            putExtra(EXTRA_FILE, id)
        })
    }

    override fun onBreadClick(position: Int) {
        adapter.clear()
        val id = parentList[position][0]["id"] as Int
        showBreadbrumb(id)
        viewModel.loadFolderAndFiles(id, sectionId)
        adapter.notifyDataSetChanged()
        // Counts the levels above the tapped one. Example: size 4 and position 1 give end = 2,
        // leaving [root, level 1]; each notify uses the index the removed item had. Tapping the
        // last level gives end = 0, and 1..0 is empty.
        val end = parentList.size - (position + 1)
        (1..end).forEach {
            parentList.removeAt(parentList.lastIndex)
            breadcrumbAdapter.notifyItemRemoved(parentList.lastIndex + 1)
        }
    }

    private fun onErrorReceived(message: String) {
        DialogUtils.init()
            .showDialog(context, message)
    }


    fun updatePath(path: String) {
        // Stored in the intent so a view model created later reads it through the factory.
        requireNotNull(activity).intent.putExtra(LibraryFragment.EXTRA_PATH, path)
        // A view model made earlier has read the intent already: it is handed the path.
        if (::viewModel.isInitialized) viewModel.filePath.value = path
    }

    private fun checkIfShouldSkip() {
        // Comparing with true treats null as false; the flag is reset before onBack so the skip
        // runs once.
        if (viewModel.shouldSkipOnBack.value == true) {
            viewModel.shouldSkipOnBack.value = false
            onBack()
        }
    }

    private fun showSkeleton(show: Boolean) {
        if (show) {
            // Each call builds a new skeleton over rv_library and keeps only the newest one for
            // hide.
            skeletonScreen =
                AnimationUtils.buildAndShowSkeleton(rv_library, adapter, R.layout.slim_item_skeleton)
        } else {
            try {
                skeletonScreen.hide()
            } catch (e: Exception) {
            }
        }
    }

    // Icon resource reported to ModuleFragment for this module.
    override fun getIconResource(): Int {
        return R.drawable.ic_library
    }

    override fun getModuleId(): String {
        return MODULE_ID
    }

    companion object {
        /**
         * Module id returned by getModuleId.
         */
        const val MODULE_ID = "biblioteca"
        const val EXTRA_PATH = "extra_path"
        const val EXTRA_FILE = "extra_file"
    }

}
