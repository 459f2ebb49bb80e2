/*
 * Sets two module badges in PreferenceHelper, then checks that BadgeManager.removeCount for the
 * "videos" module zeroes the video badge and leaves the news badge at 2.
 */
package br.com.renrozo.phonecorp.services

import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.old.util.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BadgeManagerTest {
    @Test
    fun removeCountClearsOnlyThatModulesBadge() {
        val context = PhonecorpApplication.getInstance()
        val badges = PreferenceHelper.getInstance(context)
        badges.setBadgeByKey(PreferenceHelper.KEY_BADGE_VIDEO, 3)
        badges.setBadgeByKey(PreferenceHelper.KEY_BADGE_NEWS, 2)

        // Only the module passed in is cleared. The news badge keeping its 2 shows that no other
        // key is touched.
        BadgeManager.removeCount("videos", context)

        assertEquals(0, badges.getValueBadgeByKey(PreferenceHelper.KEY_BADGE_VIDEO))
        assertEquals(2, badges.getValueBadgeByKey(PreferenceHelper.KEY_BADGE_NEWS))
    }
}
