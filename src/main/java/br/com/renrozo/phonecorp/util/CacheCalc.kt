package br.com.renrozo.phonecorp.util

/**
 * Decides when a cached list is old enough to load again from the server.
 */
object CacheCalc {
    /** How long a cached list is kept before it is loaded again. */
    const val MAX_AGE = 10 * 60 * 1000L

    private val resetKeys = mutableSetOf<String>()

    /**
     * True when the list was never loaded, is older than MAX_AGE, or its key was reset since the
     * last check.
     */
    fun shouldReload(lastUpdated: Long?, key: String): Boolean {
        val reset = synchronized(resetKeys) { resetKeys.remove(key) }
        return reset || lastUpdated == null || System.currentTimeMillis() - lastUpdated > MAX_AGE
    }

    /** The next check of this key reloads, whatever the cache's age. */
    @JvmStatic
    fun resetCache(key: String) {
        synchronized(resetKeys) { resetKeys.add(key) }
    }
}
