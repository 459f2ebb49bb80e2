/*
 * Declares the app's Room database, with one abstract accessor for each of its sixteen DAOs and
 * the file name it is stored under. Callers hold a single database object and reach each table's
 * queries through the matching accessor. PhonecorpDatabase_Impl supplies the concrete DAO behind
 * each accessor and the tables they use.
 */
package br.com.renrozo.phonecorp.old.app.services

import androidx.room.RoomDatabase
import br.com.renrozo.phonecorp.dao.CalendarEventDAO
import br.com.renrozo.phonecorp.dao.CalendarEventRemoteKeysDao
import br.com.renrozo.phonecorp.dao.FeedDao
import br.com.renrozo.phonecorp.dao.LastUpdatedDAO
import br.com.renrozo.phonecorp.dao.LibraryDAO
import br.com.renrozo.phonecorp.dao.NewsDAO
import br.com.renrozo.phonecorp.dao.NewsRemoteKeysDao
import br.com.renrozo.phonecorp.dao.PollRemoteKeysDao
import br.com.renrozo.phonecorp.dao.PollsDAO
import br.com.renrozo.phonecorp.dao.PostDAO
import br.com.renrozo.phonecorp.dao.PostRemoteKeysDao
import br.com.renrozo.phonecorp.dao.ReactionRemoteKeysDao
import br.com.renrozo.phonecorp.dao.ReactionsDAO
import br.com.renrozo.phonecorp.dao.SectionsDAO
import br.com.renrozo.phonecorp.dao.VideoRemoteKeysDao
import br.com.renrozo.phonecorp.dao.VideosDAO

/**
 * The app's Room database: the offline cache of every module. Its implementation,
 * PhonecorpDatabase_Impl, is written by hand in the style of the generated DAO Impls, and Room
 * finds it by name.
 */
abstract class PhonecorpDatabase : RoomDatabase() {
    abstract fun newsDAO(): NewsDAO
    abstract fun pollsDAO(): PollsDAO
    abstract fun postDAO(): PostDAO
    abstract fun videosDAO(): VideosDAO
    abstract fun feedDao(): FeedDao
    abstract fun libraryDAO(): LibraryDAO
    abstract fun lastUpdatedDAO(): LastUpdatedDAO
    abstract fun sectionsDAO(): SectionsDAO
    abstract fun calendarEventDAO(): CalendarEventDAO
    /**
     * Each RemoteKeys DAO works on a table, created in PhonecorpDatabase_Impl, that holds one row
     * per item id with a nullable prevKey and nextKey.
     */
    abstract fun calendarEventRemoteKeysDao(): CalendarEventRemoteKeysDao
    abstract fun reactionsDAO(): ReactionsDAO
    abstract fun reactionRemoteKeysDao(): ReactionRemoteKeysDao
    abstract fun pollsRemoteKeysDao(): PollRemoteKeysDao
    abstract fun videosRemoteKeysDao(): VideoRemoteKeysDao
    abstract fun newsRemoteKeysDao(): NewsRemoteKeysDao
    abstract fun postRemoteKeysDao(): PostRemoteKeysDao

    companion object {
        /**
         * The database's file name. As a const val it is a compile-time constant, so Java code and
         * annotations can use it directly.
         */
        const val NAME = "phonecorp.db"
    }
}
