/*
 * Exercises each Room DAO of PhonecorpDatabase on a fresh in-memory database per test, building
 * rows with helpers that fill every converted column (dates, media, section lists, reaction
 * counts, answers, files, authors). Each test inserts three rows whose ids, order fields and days
 * are chosen so that the expected id order shows which sort or filter a query applied. It then
 * round-trips an update and a delete. Paged queries are read through page, which does one refresh
 * load large enough to hold every row.
 */
package br.com.renrozo.phonecorp.dao

import androidx.paging.PagingSource
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import br.com.renrozo.phonecorp.data.database.DatabaseFeed
import br.com.renrozo.phonecorp.data.database.DatabaseMedia
import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import br.com.renrozo.phonecorp.models.Author
import br.com.renrozo.phonecorp.models.FileOld
import br.com.renrozo.phonecorp.models.News
import br.com.renrozo.phonecorp.models.Poll
import br.com.renrozo.phonecorp.models.PollAnswer
import br.com.renrozo.phonecorp.models.Video
import br.com.renrozo.phonecorp.models.post.Post
import br.com.renrozo.phonecorp.old.app.model.Media
import br.com.renrozo.phonecorp.old.app.services.PhonecorpDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * The committed DAO Impls on a Room database built from PhonecorpDatabase_Impl.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private lateinit var db: PhonecorpDatabase

    private val like = Reaction(1, "curtir", "Curtir")
    private val top = listOf(ReactionCount("curtir", 3), ReactionCount("amei", 1))

    @Before
    fun open() {
        // Main-thread queries are allowed because the tests call blocking DAO methods directly on
        // the test thread. The database is rebuilt before and closed after every test, so no rows
        // carry over between tests.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PhonecorpDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    /**
     * Each day adds 86,400,000 ms to a fixed base, so a larger day is always a later date; for
     * example, date(3) is two days after date(1).
     */
    private fun date(day: Int) = Date(1767225600000L + day * 86_400_000L)

    /**
     * One refresh with a null key and a load size of 50 covers every table here, since each holds
     * at most three rows. A result other than Page fails the cast and so fails the test.
     */
    private fun <T : Any> page(source: PagingSource<Int, T>): List<T> = runBlocking {
        (source.load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page).data
    }

    private fun news(id: Int, ordem: Int, day: Int, sections: List<String>) = News(
        id = id, title = "Título $id", body = "<p>corpo</p>", date = date(day), sectionIds = sections, ordem = ordem,
        image = Media("http://img/$id.png", 640, 480, "foto"), totalReactions = 4, topReactions = top, userReacted = like
    )

    @Test
    fun newsAreStoredWithConvertedColumnsAndFilteredBySection() {
        val dao = db.newsDAO()
        dao.insertAllNews(listOf(news(1, 1, 1, listOf("7")), news(2, 2, 3, listOf("17", "3")), news(3, 3, 2, listOf("7", "3"))))

        assertEquals(news(1, 1, 1, listOf("7")), dao.findById(1))
        // The rows' days are 1, 3 and 2, so newest first gives 2, 3, 1. The next call skips one
        // row of that order and takes one, which gives 3.
        assertEquals(listOf(2, 3, 1), dao.getAllPaginated(0, 10).map { it.id })
        assertEquals(listOf(3), dao.getAllPaginated(1, 1).map { it.id })
        // The quotes in the pattern match "7" only as a whole JSON string, so news 2, whose
        // sections hold "17", is left out.
        assertEquals(listOf(1, 3), page(dao.getAllBySection("%\"7\"%")).map { it.id })
        assertEquals(listOf(2, 3), dao.getAllPaginated(0, 10, 3).map { it.id })
        // ordem and id both run 1, 2, 3 here, so this order fits either one.
        assertEquals(listOf(1, 2, 3), page(dao.getAllNews()).map { it.id })
        assertEquals(2, dao.get(2).blockingGet().id)

        // Setting userReacted to null checks that the converter stores and restores a missing
        // reaction, not only a filled one.
        val changed = dao.findById(3)!!.apply { title = "Novo"; comments = 5; userReacted = null }
        dao.update(changed)
        assertEquals(changed, dao.findById(3))
        assertNull(dao.findById(3)!!.userReacted)
        // deleteAll returns the number of rows removed, which is all three.
        assertEquals(3, dao.deleteAll())
    }

    private fun poll(id: Int, order: Int, day: Int) = Poll(
        id = id, question = "Pergunta $id", date = date(day), order = order, showResults = null, userVoted = true,
        answers = arrayListOf(PollAnswer(10 + id, "Sim", 3, 75.0), PollAnswer(20 + id, "Não", 1, 25.0)),
        topReactions = top, userReacted = like
    )

    @Test
    fun pollsAreStoredWithAnswersAndPagedByDate() {
        val dao = db.pollsDAO()
        dao.insertAllPolls(listOf(poll(1, 1, 5), poll(2, 2, 9), poll(3, 3, 1)))

        assertEquals(poll(2, 2, 9), dao.findById(2))
        // showResults was built as null and must come back null, not false.
        assertNull(dao.get(2)!!.showResults)
        // Days 5, 9 and 1 put poll 2 first when sorted newest first.
        assertEquals(listOf(2, 1, 3), dao.getPolls(0).map { it.id })
        assertEquals(listOf(1, 2, 3), page(dao.getAll()).map { it.id })

        // The vote count lives inside the converted answers column, so it persists only if update
        // rewrites that column.
        dao.update(dao.get(1)!!.apply { userVoted = false; answers!![0].votes = 4 })
        assertEquals(false, dao.findById(1)!!.userVoted)
        assertEquals(4, dao.findById(1)!!.answers!![0].votes)
        assertEquals(1, dao.delete(3))
        runBlocking { dao.clearPolls() }
        assertEquals(0, dao.getPolls(0).size)
    }

    private fun video(id: Int, ordem: Int, sections: List<String>) = Video().apply {
        this.id = id; title = "Vídeo $id"; url = "https://www.youtube.com/watch?v=abc$id"; date = date(id); this.ordem = ordem
        // highlighted is true only for video 1, so the equality checks below also cover that flag.
        sectionIds = sections; image = Media("http://img/v$id.png"); topReactions = top; userReacted = like; highlighted = id == 1
    }

    @Test
    fun videosAreStoredAndPagedInTheirOrder() {
        val dao = db.videosDAO()
        dao.insertAllVideos(listOf(video(1, 3, listOf("2")), video(2, 1, listOf("12")), video(3, 2, listOf("2", "5"))))

        assertEquals(video(3, 2, listOf("2", "5")), dao.findById(3))
        // The ordem values 3, 1 and 2 on ids 1, 2, 3 sort the videos as 2, 3, 1.
        assertEquals(listOf(2, 3, 1), page(dao.getAllVideos()).map { it.id })
        // Video 2's "12" contains 2 but is not the string "2", so only videos 3 and 1 match, kept
        // in ordem order.
        assertEquals(listOf(3, 1), page(dao.getAllBySection("%\"2\"%")).map { it.id })
        assertEquals(listOf(3, 1), dao.getAllPaginated(0, 10, 2).map { it.id })

        dao.update(dao.findById(2)!!.apply { comments = 9; totalReactions = 1; topReactions = listOf(ReactionCount("haha", 1)) })
        assertEquals(listOf(ReactionCount("haha", 1)), dao.findById(2)!!.topReactions)
        assertEquals(9, dao.findById(2)!!.comments)
    }

    private fun post(id: Int, day: Int, author: Author?) = Post(
        id, "Texto $id", author, arrayListOf(FileOld(1, "doc.pdf", "http://f/doc.pdf", "documento")),
        date(day), date(day + 1), true, 2, 3, false, top, like
    )

    @Test
    fun postsKeepTheirAuthorAndFiles() {
        val dao = db.postDAO()
        // Post 2 has no author, and post 3's author leaves its third field at its default, so both
        // null and partial authors are round-tripped.
        dao.insertAllPosts(listOf(post(1, 4, Author(7, "Ana", "http://f/ana.png")), post(2, 2, null), post(3, 6, Author(8, "Bruno"))))

        assertEquals(post(1, 4, Author(7, "Ana", "http://f/ana.png")), dao.findById(1))
        assertNull(dao.findById(2)!!.author)
        // Ids 3, 2, 1 is descending id. getAll below gives 3, 1, 2, which follows the post days 6,
        // 4, 2 newest first.
        assertEquals(listOf(3, 2, 1), dao.getPosts(0).map { it.id })
        assertEquals(listOf(3, 1, 2), page(dao.getAll()).map { it.id })

        dao.update(dao.findById(3)!!.copy(text = "Editado"))
        assertEquals("Editado", dao.findById(3)!!.text)
        assertEquals(1, dao.delete(1))
        assertNull(dao.findById(1))
    }

    private fun card(remoteId: Int, modulo: String, sections: String?) = DatabaseFeed(
        titulo = "Card $remoteId", datahora = date(remoteId), editorias_ids = sections, modulo = modulo, remoteId = remoteId,
        imagem = DatabaseMedia("http://img/c$remoteId.png", 10, 20), votou = null, exibir_resultados = false,
        respostas = if (modulo == "enquetes") arrayListOf(PollAnswer(1, "Sim")) else null, topReactions = top, userReacted = like
    )

    @Test
    fun feedCardsKeepTheServerOrderAndPollsPassTheSectionFilter() {
        val dao = db.feedDao()
        // Rows go in as 30, 10, 20, which matches neither remoteId nor date order, so the 30, 10,
        // 20 read back below is the insertion order.
        dao.insertAll(listOf(card(30, "noticias", "[\"4\"]"), card(10, "enquetes", null), card(20, "videos", "[\"5\"]")))

        val stored = dao.findById(10)!!
        // id is generated on insert, so the expected card takes the stored id before the
        // comparison.
        assertEquals(card(10, "enquetes", null).copy(id = stored.id), stored)
        assertEquals(listOf(30, 10, 20), page(dao.getAll()).map { it.remoteId })
        // Card 30's sections hold "4" and card 10 is a poll with null sections that still passes
        // the filter. Card 20, with "5", is dropped.
        assertEquals(listOf(30, 10), page(dao.getAllBySection("%\"4\"%")).map { it.remoteId })

        dao.update(stored.copy(votou = true, comentarios = 2))
        assertEquals(true, dao.findById(10)!!.votou)
        // clearFeed is a suspending call, hence runBlocking.
        runBlocking { dao.clearFeed() }
        assertNull(dao.findById(10))
    }
}
