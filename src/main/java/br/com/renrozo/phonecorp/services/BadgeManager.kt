package br.com.renrozo.phonecorp.services

import android.app.NotificationManager
import android.content.Context
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.old.util.PreferenceHelper

/**
 * The unread counts: one per module in PreferenceHelper, and the launcher icon's badge, which
 * the launcher draws from the app's notifications.
 */
object BadgeManager {
    /** Module ids ("noticias", ...) to their badge keys in PreferenceHelper. */
    private val BADGE_KEYS = mapOf(
        "noticias" to PreferenceHelper.KEY_BADGE_NEWS,
        "videos" to PreferenceHelper.KEY_BADGE_VIDEO,
        "enquetes" to PreferenceHelper.KEY_BADGE_ENQUETE,
        "feed" to PreferenceHelper.KEY_BADGE_FEED,
        "forum" to PreferenceHelper.KEY_BADGE_FORUM,
        "biblioteca" to PreferenceHelper.KEY_BADGE_LIBRARY
    )

    /**
     * Clears the module's count. A module without a badge is left alone; a null context (a
     * fragment already detached) falls back to the application's.
     */
    @JvmStatic
    fun removeCount(moduleId: String, context: Context?) {
        val key = BADGE_KEYS[moduleId] ?: return
        PreferenceHelper.getInstance(context ?: PhonecorpApplication.getInstance()).setBadgeByKey(key, 0)
    }

    /** The module's count; 0 for a module without a badge. */
    @JvmStatic
    fun getCount(moduleId: String?, context: Context): Int {
        val key = BADGE_KEYS[moduleId] ?: return 0
        return PreferenceHelper.getInstance(context).getValueBadgeByKey(key)
    }

    /** Adds new items to the module's count; a module without a badge is left alone. */
    @JvmStatic
    fun addCount(moduleId: String, count: Int, context: Context) {
        val key = BADGE_KEYS[moduleId] ?: return
        val badges = PreferenceHelper.getInstance(context)
        badges.setBadgeByKey(key, badges.getValueBadgeByKey(key) + count)
    }

    /** Removes the app's notifications, and with them the launcher icon's badge. */
    @JvmStatic
    fun removeShortcutBadges(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.cancelAll()
    }
}
