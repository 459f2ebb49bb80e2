/*
 * Turns a notification type into the main pager tab that should show it, then moves to that tab.
 * manageTabs maps the type to a module id with getModuleId and the id to a fragment class with
 * getModule. If that module is missing from adapter.modules, news, video and survey fall back to
 * the feed class. getIndex finds the class's position in the adapter, and the pager and the tab
 * strip are both set to that position.
 */
package br.com.renrozo.phonecorp.services

import br.com.renrozo.phonecorp.common.PhonecorpViewPager
import br.com.renrozo.phonecorp.data.domain.Channel
import br.com.renrozo.phonecorp.view.calendar.CalendarFragment
import br.com.renrozo.phonecorp.view.feed.FeedFragment
import br.com.renrozo.phonecorp.view.main.adapter.MainAdapter
import br.com.renrozo.phonecorp.view.news.NewsFragment
import br.com.renrozo.phonecorp.view.podcast.PodcastsFragment
import br.com.renrozo.phonecorp.view.polls.PollsFragment
import br.com.renrozo.phonecorp.view.videos.VideosFragment
import com.google.android.material.tabs.TabLayout

class NotificationRouter {

    companion object {


        private const val MOD_NEWS = "noticias"
        private const val MOD_VIDEOS ="videos"
        private const val MOD_PODCASTS = "podcasts"
        private const val MOD_CALENDAR = "calendar"
        private const val MOD_SURVEY = "enquetes"
        private const val MOD_FEED = "feed"

        /**
         * For "video_youtube", the id is "videos" and the class is VideosFragment; if no module
         * has type "videos", the class becomes FeedFragment. Calendar and podcasts have no
         * fallback, so they keep their class and can reach getIndex with no matching page.
         */
        @JvmStatic
        fun <T : Any?> manageTabs(notificationType: String,
                      adapter: MainAdapter,
                      pagerModules: PhonecorpViewPager,
                      tabModules: TabLayout) {

            val typeId: String = getModuleId(notificationType)
            var clazz: Class<T> = getModule(typeId)

            if(!isModuleActive(typeId, adapter)) {
                if (isNewsFragment(clazz)) {
                    clazz = getModule(MOD_FEED)
                }

                else if (isVideoFragment(clazz)) {
                    clazz = getModule(MOD_FEED)
                }

                else if (isSurveyFragment(clazz)) {
                    clazz = getModule(MOD_FEED)
                }
            } else {
                clazz = getModule(typeId)
            }

            var index = getIndex<T>(adapter, clazz)
            // When the feed module is also absent and the target is the feed, the first tab is
            // used instead of the index found.
            if(!isModuleActive(MOD_FEED, adapter) &&  isFeedFragment(clazz)){
                index = 0
            }
            pagerModules.currentItem = index
            // TabLayout.getTabAt returns null for an index past the last tab, so no tab is
            // selected when getIndex returned modules.size.
            tabModules.getTabAt(index)?.select()
        }

        /**
         * Scans every page without stopping, so when several pages match, the last one wins.
         * isAssignableFrom also matches subclasses of the class. When nothing matches, the result
         * is modules.size, one past the last position.
         */
        @JvmStatic
        fun <T : Any?> getIndex(adapter: MainAdapter, clazz: Class<T>): Int {
            val comparator = createComparator(clazz)
            var index: Int? = null;
            for (i in 0 until adapter.modules.size) {
                if (comparator.type.isAssignableFrom(adapter.getItem(i).javaClass)) {
                    index = i
                }
            }
            if (index == null) {
                return adapter.modules.size
            }
            return index
        }

        private fun <T : Any?> createComparator(type: Class<T>): Comparator<T> {
            return Comparator(type)
        }

        /**
         * Each is-helper below is true when clazz is that fragment class or a subclass of it.
         */
        private fun <T : Any?> isNewsFragment(clazz: Class<T>): Boolean {
            val comparator = createComparator(NewsFragment::class.java)
            return comparator.type.isAssignableFrom(clazz)
        }

        private fun <T : Any?> isSurveyFragment(clazz: Class<T>): Boolean {
            val comparator = createComparator(PollsFragment::class.java)
            return comparator.type.isAssignableFrom(clazz)
        }

        private fun <T : Any?> isVideoFragment(clazz: Class<T>): Boolean {
            val comparator = createComparator(VideosFragment::class.java)
            return comparator.type.isAssignableFrom(clazz)
        }

        private fun <T : Any?> isFeedFragment(clazz: Class<T>): Boolean {
            val comparator = createComparator(FeedFragment::class.java)
            return comparator.type.isAssignableFrom(clazz)
        }

        private fun <T : Any?> isCalendarFragment(clazz: Class<T>): Boolean {
            val comparator = createComparator(CalendarFragment::class.java)
            return comparator.type.isAssignableFrom(clazz)
        }

        private fun <T : Any?> isPodcastsFragment(clazz: Class<T>): Boolean {
            val comparator = createComparator(PodcastsFragment::class.java)
            return comparator.type.isAssignableFrom(clazz)
        }

        /**
         * The result is an unchecked cast to Class<T>, and any id not listed falls back to
         * FeedFragment.
         */
        private fun <T:Any?> getModule(module: String): Class<T> {
            return when (module) {
                MOD_VIDEOS -> VideosFragment::class.java
                MOD_CALENDAR -> CalendarFragment::class.java
                MOD_PODCASTS -> PodcastsFragment::class.java
                MOD_NEWS -> NewsFragment::class.java
                MOD_SURVEY -> PollsFragment::class.java
                MOD_FEED -> FeedFragment::class.java
                else -> {
                    FeedFragment::class.java
                }
            } as Class<T>
        }

        /**
         * Compares module ids such as "enquetes" against each module's type, so it expects the
         * output of getModuleId, not a raw notification type.
         */
        @JvmStatic
        fun isModuleActive(moduleId: String, adapter: MainAdapter) : Boolean {

            return adapter.modules.find { it.type == moduleId } != null
        }

        /**
         * Any notification type not listed maps to the feed module.
         */
        fun getModuleId(notificationType: String): String {
            return when (notificationType) {
                "video", "video_youtube" -> MOD_VIDEOS
                "podcast" -> MOD_PODCASTS
                "enquete" -> MOD_SURVEY
                "evento" -> MOD_CALENDAR
                "noticia" -> MOD_NEWS
                else -> MOD_FEED
            }
        }
    }
}
