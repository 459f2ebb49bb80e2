/*
 * Declares counting, reading, per-module filtering, clearing and bulk inserting of Section rows,
 * with list reads as RxJava Singles.
 */
package br.com.renrozo.phonecorp.dao

import br.com.renrozo.phonecorp.models.Section
import io.reactivex.Single

interface SectionsDAO {
    fun hasSections(): Int

    fun getSections(): Single<List<Section>>

    fun getFromModule(module: String?): Single<List<Section>>

    fun deleteAll(): Int

    fun insertAll(items: List<Section>)
}
