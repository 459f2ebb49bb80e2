/*
 * Holds the state for a library screen that lists folders and files from a repository, either
 * online or from the local database, and resolves paths containing "pasta" and "arquivo" segments
 * into a target folder, file or both. Each load subscribes to an RxJava Observable that runs on
 * the computation scheduler and delivers on the main thread, then pushes results into LiveData
 * fields the UI observes. A path handed to the factory is placed in filePath at construction.
 * shouldLoad reads the stored last-update time on the IO dispatcher and reports whether a refresh
 * is due.
 */
package br.com.renrozo.phonecorp.viewmodel.library

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.models.LibraryContent
import br.com.renrozo.phonecorp.repository.library.LibraryRepository
import br.com.renrozo.phonecorp.services.PreferenceManager
import br.com.renrozo.phonecorp.util.CacheCalc

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class LibraryViewModel(
    extraPath: String
) : ViewModel() {

    private val libraryRepository = LibraryRepository()

    val libraryContentList: MutableLiveData<List<LibraryContent>> = MutableLiveData()
    val libraryDescription: MutableLiveData<String> = MutableLiveData()

    val fileOrFolderNotFound: MutableLiveData<Boolean> = MutableLiveData()
    val filePath: MutableLiveData<String> = MutableLiveData()
    val targetFolder: MutableLiveData<LibraryContent> = MutableLiveData()
    val targetFile: MutableLiveData<LibraryContent> = MutableLiveData()

    /**
     * Set to true only when loadByPath finds a pasta or arquivo segment; otherwise it keeps no
     * value.
     */
    val shouldSkipOnBack = MutableLiveData<Boolean>()
    val showLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Starts false, so observers of shouldLoad see false until the first cache check posts its
     * result.
     */
    private val _shouldLoad = MutableLiveData(false)
    val shouldLoad: LiveData<Boolean>
        get() = _shouldLoad


    init {
        if (extraPath.isNotEmpty()) {
            // An empty extraPath leaves filePath without a value, so its observers receive nothing
            // from construction.
            filePath.value = extraPath
        }
    }

    @SuppressLint("CheckResult")
    fun loadFolderAndFiles(parent: Int? = null, sectionId: Int? = null) {

        val libraryList =
            libraryRepository.getLibrary(parent, sectionId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())

        // Without network nothing is subscribed, so the fields keep their previous values; a
        // failed load is only logged.
        if (PhonecorpApplication.isNetworkAvailable()) {
            libraryList.subscribe({
                libraryContentList.postValue(it)
                // The description comes from preferences after the list arrives, not from the
                // emitted list.
                libraryDescription.postValue(PreferenceManager.getLibraryDescription())
            }, {
                Timber.e(it)
            })
        }

    }

    fun loadFromDb(parent: Int? = null) {

        val libraryList =
            libraryRepository.getLibraryFromDb(parent)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())

        // The stored library is read online or not.
        libraryList.subscribe({
            libraryContentList.postValue(it)
            libraryDescription.postValue(PreferenceManager.getLibraryDescription())
        }, {
            Timber.e(it)
        })

    }

    /*
        Loads the root library and then resolves the given path.
     */
    fun prepareToLoadByPath(path: String) {

        // The root library is fetched only for the moment it arrives: its list is discarded, and
        // loadByPath runs for each emission.
        val libraryList =
            libraryRepository.getLibrary(0)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())

        if (PhonecorpApplication.isNetworkAvailable()) {
            libraryList.subscribe({
                loadByPath(path)
            }, {
                Timber.e(it)
            })
        }
    }


    /**
     * Checks whether the path has the segments for a folder, a file or both,
     * extracts their ids and fetches the matching content.
     */
    fun loadByPath(path: String) {

        // substringAfter returns the whole string when the delimiter is missing. For example,
        // "pasta/12/arquivo/34" gives folderId "12" and fileId "34", while "pasta/12" gives fileId
        // "pasta". Only the observable for the branch taken below is subscribed.
        val folderId = path.substringAfter("pasta/").substringBefore('/')
        val fileId = path.substringAfter("arquivo/").substringBefore('/')

        val observableFolder = libraryRepository
            .getFileOrFolder(folderId)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())

        val observableFile = libraryRepository
            .getFileOrFolder(fileId)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())

        // The checks look for the bare words without a slash. A path with neither word matches no
        // branch, leaving the targets and shouldSkipOnBack untouched.
        when {

            path.contains("pasta") and !path.contains("arquivo") -> {
                shouldSkipOnBack.value = true
                getFolder(observableFolder)
            }
            !path.contains("pasta") and path.contains("arquivo") -> {
                shouldSkipOnBack.value = true
                getFile(observableFile)
            }
            path.contains("pasta") and path.contains("arquivo") -> {
                shouldSkipOnBack.value = true
                getFileAndFolder(observableFolder, observableFile)
            }
        }

        // Posted whatever branch ran, including when none matched.
        libraryDescription.postValue(PreferenceManager.getLibraryDescription())
    }


    /**
     * Uses setValue, which LiveData allows only on the main thread. The observeOn in loadByPath
     * provides this, and any other caller must do the same.
     */
    fun getFile(observableFile: Observable<LibraryContent>) {

        observableFile.subscribe({
            targetFile.value = it
        }, {
            fileOrFolderNotFound.value = true
        })
    }

    private fun getFolder(observableFolder: Observable<LibraryContent>) {
        observableFolder.subscribe({
            targetFolder.value = it
        }, {
            fileOrFolderNotFound.value = true
        })
    }

    /**
     * Zip pairs the nth file emission with the nth folder emission; an emission without a partner
     * from the other source is never delivered.
     */
    private fun getFileAndFolder(
        observableFolder: Observable<LibraryContent>,
        observableFile: Observable<LibraryContent>
    ) {

        // Zip emits only after both sources emit, and an error from either one marks the target as
        // not found. The folder is opened, then the file.
        Observable.zip(observableFile, observableFolder, BiFunction { file: LibraryContent, folder: LibraryContent ->
            LibraryZip(folder, file)
        }).subscribe({
            targetFolder.value = it.folder
            targetFile.value = it.file
        }, {
            fileOrFolderNotFound.value = true
        })
    }

    /**
     * Carries one folder and file pair out of the zip into the subscriber.
     */
    class LibraryZip(
        val folder: LibraryContent,
        val file: LibraryContent
    )

    class Factory(
        private val extraPath: String
    ) : ViewModelProvider.Factory {

        /**
         * isAssignableFrom is true for LibraryViewModel and its supertypes, so those requests get
         * an instance built with the stored extraPath; any other class throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return if (modelClass.isAssignableFrom(LibraryViewModel::class.java)) {
                LibraryViewModel(extraPath) as T
            } else {
                throw IllegalArgumentException("Unable to construct viewmodel")
            }
        }
    }

    fun shouldLoad() {

        viewModelScope.launch(Dispatchers.IO) {

            val lastUpdated = PhonecorpApplication
                .getDatabase()
                .lastUpdatedDAO()
                .lastUpdated("library")
            // CacheCalc.shouldReload decides from lastUpdated and the "library" key. postValue is
            // needed because this coroutine runs off the main thread, and both branches post, so
            // each call replaces the previous answer.
            if (CacheCalc.shouldReload(lastUpdated, "library"))
                _shouldLoad.postValue(true)
            else
                _shouldLoad.postValue(false)
        }
    }
}
