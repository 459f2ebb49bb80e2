/*
 * Declares blocking access to library rows, looked up by their own id or by the id of their parent
 * folder.
 */
package br.com.renrozo.phonecorp.dao

import br.com.renrozo.phonecorp.models.LibraryContent

interface LibraryDAO {
    fun getById(id: Int): LibraryContent?

    fun deleteByParent(parent: Int)

    fun insertAll(items: List<LibraryContent>)

    fun insert(item: LibraryContent)

    fun getByParent(parent: Int): List<LibraryContent>

    /** The files (tipo 2) of a folder. */
    fun getFilesByParent(parent: Int): List<LibraryContent>
}
