package br.com.renrozo.phonecorp.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.models.Section
import br.com.renrozo.phonecorp.repository.editorias.SectionRepository
import br.com.renrozo.phonecorp.view.ModuleFragment
import br.com.renrozo.phonecorp.view.calendar.CalendarFragment
import br.com.renrozo.phonecorp.view.contact.ContactFragment
import br.com.renrozo.phonecorp.view.contactlist.ContactListFragment
import br.com.renrozo.phonecorp.view.feed.FeedFragment
import br.com.renrozo.phonecorp.view.forum.ForumFragment
import br.com.renrozo.phonecorp.view.library.LibraryFragment
import br.com.renrozo.phonecorp.view.news.NewsFragment
import br.com.renrozo.phonecorp.view.podcast.PodcastsFragment
import br.com.renrozo.phonecorp.view.polls.PollsFragment
import br.com.renrozo.phonecorp.view.post.PostFragment
import br.com.renrozo.phonecorp.view.user.ProfileFragment
import br.com.renrozo.phonecorp.view.videos.VideosFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The module screen's view model (activity_module's `vm`): the module it shows (module_id), the
 * title its toolbar shows (module_name) and that module's sections.
 */
class ModuleViewModel(application: Application) : BaseViewModel(application) {
    @JvmField
    val title = MutableLiveData<String>()

    /** Whether any sections are known, so the filter can be offered. */
    @JvmField
    val hasSections = MutableLiveData<Boolean>()

    /** The sections of the module last asked for (getSectionsById). */
    @JvmField
    val sections = MutableLiveData<ArrayList<Section>>()

    private val sectionRepository = SectionRepository()
    private var moduleId: String? = null
    private var sectionsModuleId: String? = null

    override fun init(args: Bundle?): ModuleViewModel {
        moduleId = args?.getString(EXTRA_MODULE_ID)
        title.value = args?.getString(EXTRA_MODULE_NAME)
        return this
    }

    /** A new fragment of the module; the fragments read their other extras from the activity. */
    fun getFragment(): ModuleFragment? = fragmentFor(moduleId)

    /** Brings the sections up to date for the fragment's module; hasSections tells whether there are any. */
    fun getSections(fragment: ModuleFragment?) {
        if (fragment != null) sectionsModuleId = fragment.moduleId
        getSections()
    }

    fun getSections() {
        disposables.add(sectionRepository.getSections()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hasSections.value = it }, { onError(it) }))
    }

    /** The sections of one module ("feed": all of them), into sections. */
    fun getSectionsById(moduleId: String?) {
        sectionsModuleId = moduleId
        disposables.add(sectionRepository.getSectionsById(moduleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ sections.value = ArrayList(it) }, { onError(it) }))
    }

    /** The module whose sections were last asked for. */
    fun getModuleId(): String? = sectionsModuleId ?: moduleId

    private fun onError(e: Throwable) {
        Timber.w(e)
        error.value = e as? PhonecorpException ?: PhonecorpException(0, e.message)
    }

    companion object {
        const val EXTRA_MODULE_ID = "module_id"
        const val EXTRA_MODULE_NAME = "module_name"

        /**
         * A new fragment for a module id; null for an id the app has no screen for. The podcast
         * player opens over the podcasts module.
         */
        @JvmStatic
        fun fragmentFor(moduleId: String?): ModuleFragment? = when (moduleId) {
            PostFragment.MODULE_ID -> PostFragment()
            ForumFragment.MODULE_ID -> ForumFragment.newInstance()
            LibraryFragment.MODULE_ID -> LibraryFragment()
            ContactListFragment.MODULE_ID -> ContactListFragment()
            "fale_conosco" -> ContactFragment()
            CalendarFragment.MODULE_ID -> CalendarFragment()
            PodcastsFragment.MODULE_ID, "podcast_player" -> PodcastsFragment()
            "perfil" -> ProfileFragment()
            NewsFragment.MODULE_ID -> NewsFragment()
            VideosFragment.MODULE_ID -> VideosFragment()
            PollsFragment.MODULE_ID -> PollsFragment()
            FeedFragment.MODULE_ID -> FeedFragment()
            else -> null
        }
    }
}
