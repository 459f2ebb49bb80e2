/*
 * Keeps the library of folders and files in step between the server and the local database.
 * getLibrary fetches the nested tree, flattens it through getFoldersAndFiles into rows that carry
 * a parent id and a type, keeps download paths from matching stored rows, then rewrites the stored
 * level and emits it. The other methods only read or insert stored rows. The Observable methods do
 * their blocking network and database work inside Observable.create, so it runs on whatever
 * scheduler the caller subscribes on.
 */
package br.com.renrozo.phonecorp.repository.library

import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.dao.LibraryDAO
import br.com.renrozo.phonecorp.data.database.LastUpdated
import br.com.renrozo.phonecorp.models.LibraryContent
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.services.PreferenceManager
import br.com.renrozo.phonecorp.services.rest.PhonecorpAPI
import br.com.renrozo.phonecorp.services.rest.PhonecorpEndpoint
import io.reactivex.Observable

class LibraryRepository {

    /**
     * Each instance builds its own endpoint and DAO when it is constructed, so the application
     * database must be ready by then.
     */
    private val webservice: PhonecorpEndpoint = PhonecorpAPI.init()

    private val libraryDao: LibraryDAO = PhonecorpApplication.getDatabase().libraryDAO()

    /** A section (not null) gets the server's items of that section as the top level, not stored. */
    fun getLibrary(parent: Int?, sectionId: Int? = null): Observable<List<LibraryContent>> {
        return Observable.create { emitter ->
            try {
                val params = APIParams()
                sectionId?.let { params["editorias_id"] = it }
                // execute() blocks until the response arrives; a null body takes the error branch
                // below.
                val response = webservice.getBiblioteca(params).execute().body()

                if (response != null) {
                    PreferenceManager.setLibraryDescription(response.data.descricao)

                    val pastas = response.data.pastas
                    val newLibraryContentList = mutableListOf<LibraryContent>()

                    // Passing null as the parent gives top-level items pai 0, the same value that
                    // parent ?: 0 uses when reading and deleting.
                    getFoldersAndFiles(pastas, null, newLibraryContentList)

                    // Mantém o arquivo baixado quando a URL do item não mudou
                    newLibraryContentList.forEach { newItem ->
                        val fromDb = libraryDao.getById(newItem.getId()!!)

                        // The local path is kept only when both URLs are non-null and equal and a
                        // path exists. When the URL changed, the item keeps whatever localUrl the
                        // server sent.
                        if (fromDb != null && fromDb.getUrl() != null && fromDb.getUrl() == newItem.getUrl() && !fromDb.getLocalUrl().isNullOrBlank()) {
                            newItem.setLocalUrl(fromDb.getLocalUrl())
                        }
                    }

                    // A section's items are shown in the order the stored rows take; the stored
                    // library stays the whole tree, which the next start may read.
                    if (sectionId != null) {
                        // Type 1 (folders) sorts before type 2 (files), then by name.
                        emitter.onNext(newLibraryContentList.filter { it.getPai() == 0 }.sortedWith(compareBy({ it.getTipo() }, { it.getNome() })))
                        emitter.onComplete()
                        return@create
                    }

                    // Salva no banco de dados
                    libraryDao.deleteByParent(parent ?: 0)
                    libraryDao.insertAll(newLibraryContentList)
                    val savedData = libraryDao.getByParent(parent ?: 0)

                    savedData?.let {
                        // Insere o marcador de última atualização da biblioteca
                        PhonecorpApplication.getDatabase().lastUpdatedDAO().insertJavaStatic(
                            LastUpdated("library", System.currentTimeMillis())
                        )
                        emitter.onNext(it)
                        emitter.onComplete()
                    }
                } else {
                    emitter.onError(Exception("Biblioteca não encontrada"))
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Reads only the stored rows, with a null parent treated as the top level 0.
     */
    fun getLibraryFromDb(parent: Int?): Observable<List<LibraryContent>> {
        return Observable.create { emitter ->
            try {
                val savedData = libraryDao.getByParent(parent ?: 0)
                emitter.onNext(savedData)
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Walks the server tree depth-first and appends each kept node after setting its type and
     * parent. Example: a wrapper with id 0 holding folder 5, which holds file 9, yields folder 5
     * with pai 0 and then file 9 with pai 5.
     */
    private fun getFoldersAndFiles(libraryContentList: List<LibraryContent>, parent: Int?, newLibraryContentList: MutableList<LibraryContent>) {
        for (libraryContent in libraryContentList) {
            val pastas = libraryContent.getConteudo()

            // Wrapper nodes with id <= 0 are not stored; their children move up to the current
            // parent. A node with id <= 0 and no children is dropped.
            if (libraryContent.getId()!! <= 0 && pastas != null && pastas.isNotEmpty()) {
                getFoldersAndFiles(pastas, parent, newLibraryContentList)
            } else if (libraryContent.getId()!! > 0 && pastas != null && pastas.isNotEmpty()) {
                libraryContent.setTipo(1)
                libraryContent.setPai(parent ?: 0)
                newLibraryContentList.add(libraryContent)
                getFoldersAndFiles(pastas, libraryContent.getId(), newLibraryContentList)
            } else if (libraryContent.getId()!! > 0 && (pastas == null || pastas.isEmpty())) {
                libraryContent.setTipo(2)
                libraryContent.setPai(parent ?: 0)
                newLibraryContentList.add(libraryContent)
            }

        }
    }
    
    /**
     * Queries on the caller's thread and returns null when no row has that id.
     */
    fun getFile(fileId: Int): LibraryContent? {

        return libraryDao.getById(fileId)

    }

    /**
     * If parseInt throws on a non-numeric id, the exception is thrown inside create, and RxJava
     * passes it to onError.
     */
    fun getFileOrFolder(fileId: String): Observable<LibraryContent> {
        return Observable.create { emitter ->
            val response = libraryDao.getById(Integer.parseInt(fileId))

            if (response != null) {
                emitter.onNext(response)
                emitter.onComplete()
            } else {
                emitter.onError(Exception("Pasta não encontrada"))
            }
        }
    }

    fun getFilesByParent(parent: Int): List<LibraryContent> {
        return libraryDao.getFilesByParent(parent)
    }

    /**
     * Any insert failure is swallowed, so the caller gets no sign that the save failed.
     */
    fun saveLibraryContent(folder: LibraryContent) {
        try {
            PhonecorpApplication.getDatabase().libraryDAO().insert(folder)
        } catch (e: Exception) {
        }
    }
}
