package br.com.renrozo.phonecorp.dao

import br.com.renrozo.phonecorp.data.database.LastUpdated

/**
 * The suspend calls serve the coroutine code; the JavaStatic twins do the same, blocking, for
 * Java callers.
 */
interface LastUpdatedDAO {
    suspend fun lastUpdated(key: String): Long?

    suspend fun insert(item: LastUpdated)

    fun lastUpdatedJavaStatic(key: String): Long?

    fun insertJavaStatic(item: LastUpdated)
}
