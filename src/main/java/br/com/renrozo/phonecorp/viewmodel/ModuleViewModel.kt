package br.com.renrozo.phonecorp.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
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

/**
 * The module screen's view model (activity_module's `vm`): the module it shows (module_id), the
 * title its toolbar shows (module_name) and that module's sections.
 */
class ModuleViewModel(application: Application) : SectionsViewModel(application) {
    @JvmField
    val title = MutableLiveData<String>()

    private var moduleId: String? = null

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

    /** The module whose sections were last asked for, else the module shown. */
    override fun getModuleId(): String? = sectionsModuleId ?: moduleId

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
