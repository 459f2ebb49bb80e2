/*
 * Runs the app's repositories and RemoteMediators against a PhonecorpServer that each test
 * instance starts, signed in as token-ana unless a test restarts it otherwise. Tests that need
 * more items stop the server and start it again on a data file grown by TestServer.dataWith. They
 * then drive mediators through a REFRESH followed by an APPEND, and read the app database to see
 * what was stored and which cache timestamps were set. Rx calls are subscribed on io and blocked
 * on, and calls that finish through the main looper are awaited with TestServer.await.
 */
package br.com.renrozo.phonecorp.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH
import androidx.paging.RemoteMediator.InitializeAction.SKIP_INITIAL_REFRESH
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.TestServer
import br.com.renrozo.phonecorp.common.exception.NotConnectedException
import br.com.renrozo.phonecorp.common.exception.UnauthorizedException
import br.com.renrozo.phonecorp.old.dao.ReportDAO
import br.com.renrozo.phonecorp.old.util.ReportUtils
import br.com.renrozo.phonecorp.repository.editorias.SectionRepository
import br.com.renrozo.phonecorp.repository.library.LibraryRepository
import br.com.renrozo.phonecorp.repository.news.NewsRemoteMediator
import br.com.renrozo.phonecorp.repository.news.NewsRepositoryOld
import br.com.renrozo.phonecorp.repository.polls.PollRemoteMediator
import br.com.renrozo.phonecorp.repository.polls.PollsRepositoryOld
import br.com.renrozo.phonecorp.repository.post.PostRepositoryOld
import br.com.renrozo.phonecorp.repository.publicprofile.ProfileRepository
import br.com.renrozo.phonecorp.repository.reactions.ReactionRemoteMediator
import br.com.renrozo.phonecorp.repository.user.UsersRepository
import br.com.renrozo.phonecorp.repository.videos.VideoRemoteMediator
import br.com.renrozo.phonecorp.services.PreferenceManager
import br.com.renrozo.phonecorp.util.CacheCalc
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.PhonecorpServer

/**
 * The committed repositories and mediators against the stand-in server.
 */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own server. Tests reassign this
     * field after a restart so that stop closes the current one.
     */
    private var server: PhonecorpServer = TestServer.start()
    /**
     * This is a getter, so each read asks the application for its database instead of keeping one
     * reference.
     */
    private val db get() = PhonecorpApplication.getDatabase()

    @After
    fun stop() = server.stop()

    /** REFRESH, then APPEND after the page it loaded, as the pager asks. */
    private fun <T : Any> refreshThenAppend(mediator: RemoteMediator<Int, T>, stored: () -> List<T>): List<Boolean> = io {
        val config = PagingConfig(pageSize = 30)
        // No pages and no anchor: the state a pager has before its first load.
        val empty = PagingState<Int, T>(emptyList(), null, config, 0)
        val first = mediator.load(LoadType.REFRESH, empty) as RemoteMediator.MediatorResult.Success
        // The APPEND state carries one page of what the refresh stored, so the mediator can find
        // the last loaded item.
        val page = PagingSource.LoadResult.Page<Int, T>(stored(), null, null)
        val second = mediator.load(LoadType.APPEND, PagingState(listOf(page), null, config, 0)) as RemoteMediator.MediatorResult.Success
        // With 40 news items, [false, true] means the refresh left more to load and the append
        // reached the end.
        listOf(first.endOfPaginationReached, second.endOfPaginationReached)
    }

    /** Room refuses the main thread, so the test reads the database as the app does, off it. */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun sectionsAreStoredPerModuleAndAFreshCacheIsKept() {
        val repository = SectionRepository()
        // The first getSections fetches and stores the sections. The second, with a fresh cache,
        // still answers true, and the check below shows the two videos sections were not
        // duplicated.
        assertTrue(repository.getSections().subscribeOn(Schedulers.io()).blockingGet())
        val videos = repository.getSectionsById("videos").subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf("Treinamentos", "Eventos"), videos.map { it.name })
        assertTrue(videos.all { it.module == "videos" })

        assertTrue(repository.getSections().subscribeOn(Schedulers.io()).blockingGet())
        assertEquals(2, repository.getSectionsById("videos").subscribeOn(Schedulers.io()).blockingGet().size)
    }

    @Test
    fun newsPageIntoTheDatabaseAndASectionKeepsOnlyItsItems() {
        server.stop()
        // The news list is grown to 40 items before paging.
        server = TestServer.start(dataFile = TestServer.dataWith("noticias" to 40))
        assertEquals(listOf(false, true), refreshThenAppend(NewsRemoteMediator(null, db)) { db.newsDAO().getAll() })
        assertEquals(40, io { db.newsDAO().getAll() }.size)
        // A successful full refresh records a last-updated time under "news".
        assertNotNull(io { db.lastUpdatedDAO().lastUpdated("news") })

        refreshThenAppend(NewsRemoteMediator(3, db)) { db.newsDAO().getAll() }
        val section = io { db.newsDAO().getAll() }
        // Only items tagged with section 3 remain.
        assertTrue(section.isNotEmpty() && section.all { "3" in it.sectionIds!! })
        // Section 3's refresh replaced every stored news item, so the whole list is due again.
        assertEquals(LAUNCH_INITIAL_REFRESH, io { NewsRemoteMediator(null, db).initialize() })
        // Section 3 was the last one refreshed, so its own mediator may skip the refresh.
        assertEquals(SKIP_INITIAL_REFRESH, io { NewsRemoteMediator(3, db).initialize() })
    }

    @Test
    fun oldNewsPagesStayWhenTheCacheAnswersAndAFailedFetchLeavesItDue() {
        server.stop()
        val repository = NewsRepositoryOld()
        // With the server stopped the fetch fails, and no last-updated time is written, so the
        // next call still goes to the network.
        assertTrue(repository.getNews(0, 20, 0).subscribeOn(Schedulers.io()).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors().isNotEmpty())
        assertNull(io { db.lastUpdatedDAO().lastUpdated("news") })

        server = TestServer.start(dataFile = TestServer.dataWith("noticias" to 40))
        // Offsets 0, 20 and then 0 again each give 20 items, and the repeated first page comes
        // while the cache is fresh.
        for (start in listOf(0, 20, 0))
            assertEquals(20, repository.getNews(start, 20, 0).subscribeOn(Schedulers.io()).blockingGet().size)
        // Both pages are kept rather than replaced, for 40 rows in total.
        assertEquals(40, io { db.newsDAO().getAll() }.size)
    }

    @Test
    fun pollsAndVideosPageIntoTheDatabase() {
        server.stop()
        server = TestServer.start(dataFile = TestServer.dataWith("enquetes" to 20, "videos" to 35))
        assertEquals(listOf(false, true), refreshThenAppend(PollRemoteMediator(db)) { db.pollsDAO().getPolls(0) })
        // The reads at offsets 0 and 10 must together hold all 20 polls.
        assertEquals(20, io { db.pollsDAO().getPolls(0).size + db.pollsDAO().getPolls(10).size })
        assertEquals(listOf(false, true), refreshThenAppend(VideoRemoteMediator(null, db)) { db.videosDAO().getAll() })
        assertEquals(35, io { db.videosDAO().getAll() }.size)

        refreshThenAppend(VideoRemoteMediator(5, db)) { db.videosDAO().getAll() }
        // After section 5's refresh, only videos tagged 5 are stored.
        assertTrue(io { db.videosDAO().getAll() }.all { "5" in it.sectionIds!! })
        // Section 5's refresh replaced every stored video, so the whole list is due again.
        assertEquals(LAUNCH_INITIAL_REFRESH, io { VideoRemoteMediator(null, db).initialize() })
        assertEquals(SKIP_INITIAL_REFRESH, io { VideoRemoteMediator(5, db).initialize() })
    }

    @Test
    fun reactionsPageBackAndEachContentIsFreshOnItsOwn() = io {
        server.stop()
        server = TestServer.start(dataFile = TestServer.dataWith("reacoes" to 50))
        val config = PagingConfig(pageSize = ReactionRemoteMediator.PAGE_SIZE)
        // Reads every stored reaction of news 1 in one load of 50.
        suspend fun stored() = db.reactionsDAO().getReactions("noticias", 1).load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page
        val mediator = ReactionRemoteMediator(null, 1, "noticias", db)
        mediator.load(LoadType.REFRESH, PagingState(emptyList(), null, config, 0))
        mediator.load(LoadType.APPEND, PagingState(listOf(stored()), null, config, 0))
        // The page at offset 20 goes back to offset 0.
        assertEquals(0, db.reactionRemoteKeysDao().remoteKeysReactionId(stored().data.last().id)!!.prevKey)

        // Content 2 of the same module has never been refreshed, so its freshness is tracked apart
        // from content 1's.
        assertEquals(LAUNCH_INITIAL_REFRESH, ReactionRemoteMediator(null, 2, "noticias", db).initialize())
        assertEquals(SKIP_INITIAL_REFRESH, mediator.initialize())
    }

    @Test
    fun aNewsDetailIsFetchedByIdAndCached() {
        val repository = NewsRepositoryOld()
        val news = repository.getNewsDetails(2).blockingGet()
        // Saving on io writes the detail to the news table, where findById reads it back.
        repository.save(news).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(news.title, io { db.newsDAO().findById(2) }!!.title)
        // Id 999 is absent from the server data, so the detail call errors.
        assertTrue(repository.getNewsDetails(999).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors().isNotEmpty())
    }

    @Test
    fun aVoteChangesThePollResults() = runBlocking {
        val repository = PollsRepositoryOld()
        val poll = repository.getPoll(3).data!!
        // The second answer's vote count before voting, read from the results call.
        val before = repository.getResults(poll).data!!.answers!!.first { it.id == poll.answers!![1].id }.votes

        assertEquals(true, repository.vote(poll.answers!![1].id).data)
        val after = repository.getResults(poll).data!!.answers!!.first { it.id == poll.answers!![1].id }.votes
        assertEquals(before + 1, after)
        assertEquals(true, repository.getPoll(3).data!!.userVoted)
        // Voting again in the same poll, for another answer, yields an exception instead of data.
        assertNotNull(repository.vote(poll.answers!![0].id).exception)
    }

    @Test
    fun aPostIsCreatedEditedAndDeleted() = runBlocking {
        val repository = PostRepositoryOld()
        // Passing false and null creates a new post; the same call with true and the post's id
        // edits it below.
        val created = repository.post(false, null, "Primeiro post do teste", null, false).data!!
        assertEquals("Primeiro post do teste", repository.getPosts(0).data!![0].text)

        repository.post(true, created.id, "Texto editado", null, false)
        assertEquals("Texto editado", repository.getPosts(0).data!!.first { it.id == created.id }.text)

        // delete answers with data when it succeeds.
        assertNotNull(repository.delete(created.id).data)
        assertFalse(repository.getPosts(0).data!!.any { it.id == created.id })

        // A page the database can't store still answers, with the error.
        db.openHelper.writableDatabase.execSQL("DROP TABLE post")
        // The call runs in GlobalScope while TestServer.await pumps the main looper. Awaiting it
        // directly inside runBlocking would hold the test thread without ever idling that looper.
        val page = GlobalScope.async { repository.getPosts(0) }
        TestServer.await { page.isCompleted }
        assertNotNull(page.await().exception)
    }

    @Test
    fun theLibraryTreeLoadsWithItsDescription() {
        val top = LibraryRepository().getLibrary(null).subscribeOn(Schedulers.io()).blockingFirst()
        // Top-level entries have parent 0.
        assertTrue(top.isNotEmpty() && top.all { it.pai == 0 })
        assertEquals("Documentos, políticas e manuais da Phonecorp.", PreferenceManager.getLibraryDescription())
        val folder = top.first { it.tipo == 1 }
        // The first folder's children were stored along with the tree, so the library DAO can
        // return them by parent id.
        assertTrue(io { db.libraryDAO().getByParent(folder.id!!) }.isNotEmpty())
    }

    @Test
    fun aProfileLoadsAndA401BecomesUnauthorized() {
        assertEquals("Bruno Carvalho", ProfileRepository().getProfile(2).subscribeOn(Schedulers.io()).blockingFirst().name)

        server.stop()
        // Restarting with no token leaves the app signed out, so the server answers 401.
        server = TestServer.start(token = null)
        // Resetting the profile cache makes the second call go to the server instead of reusing
        // the first answer.
        CacheCalc.resetCache("profile")
        val error = ProfileRepository().getProfile(2).subscribeOn(Schedulers.io()).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors()
        // The 401 surfaces as exactly one UnauthorizedException.
        assertTrue(error.single() is UnauthorizedException)
    }

    @Test
    fun aContactLookupAndTheLibraryFailOnA401() {
        server.stop()
        server = TestServer.start(token = null)
        for (call in listOf(ProfileRepository().findUserById(2), LibraryRepository().getLibrary(null)))
            // Both calls must end in an error within five seconds.
            assertTrue(call.subscribeOn(Schedulers.io()).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors().isNotEmpty())
    }

    @Test
    fun usersAreListedWithAFilter() {
        val observer = UsersRepository(PhonecorpApplication.getInstance()).getUsers("so", false, 0, 20).test()
        // The observer terminates only after the main looper is pumped.
        TestServer.await { observer.isTerminated }
        val names = observer.values().single().map { it.name!! }
        assertTrue(names.isNotEmpty() && names.all { it.contains("so", ignoreCase = true) })
        // The names come back sorted, and each contains "so" in any letter case.
        assertEquals(names.sorted(), names)
    }

    @Test
    fun withTheServerStoppedTheCacheAnswersAndReportsWaitForIt() = runBlocking {
        // The default data holds three polls.
        assertEquals(3, PollsRepositoryOld().getPolls(0, 15, false).data!!.size)
        // Storing the fetched polls happens apart from the returned result, so the test waits
        // until all three are in the database before stopping the server.
        TestServer.await { io { db.pollsDAO().getPolls(0) }.size == 3 }
        server.stop()

        // With the server down the three polls come from the database, while posts fail with
        // NotConnectedException.
        assertEquals(3, PollsRepositoryOld().getPolls(0, 15, false).data!!.size)
        assertTrue(PostRepositoryOld().getPosts(0).exception is NotConnectedException)

        val reports = ReportUtils.getsInstance(PhonecorpApplication.getInstance())
        reports.newsOpened(4)
        // The report for news 4 can't be sent while offline, so it is kept in ReportDAO.
        assertEquals(1, ReportDAO(PhonecorpApplication.getInstance()).reports.size)

        server = TestServer.start()
        reports.resendCachedReport()
        // Resending empties the stored reports once the restarted server accepts them, and the
        // server records one report for the news module.
        TestServer.await { ReportDAO(PhonecorpApplication.getInstance()).reports.isEmpty() }
        assertEquals("NOTICIAS", server.reports().single().get("modulo").asString)
    }
}
