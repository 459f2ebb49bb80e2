package br.com.renrozo.phonecorp.util

/**
 * Decides when a cached list is old enough to load again from the server.
 */
object CacheCalc {
    /** How long a cached list is kept before it is loaded again. */
    const val MAX_AGE = 10 * 60 * 1000L

    private val resetKeys = mutableSetOf<String>()
    private val pulledKeys = mutableSetOf<String>()

    /**
     * True when the list was never loaded, is older than MAX_AGE, its key was reset since the
     * last check, or a pull-to-refresh of its key is running.
     */
    fun shouldReload(lastUpdated: Long?, key: String): Boolean {
        val reset = synchronized(resetKeys) { resetKeys.remove(key) }
        val pulled = synchronized(pulledKeys) { key in pulledKeys }
        return reset || pulled || lastUpdated == null || System.currentTimeMillis() - lastUpdated > MAX_AGE
    }

    /** The user pulled the list to refresh: every check of this key reloads until afterPulledToRefresh. */
    @JvmStatic
    fun onPulledToRefresh(key: String) {
        synchronized(pulledKeys) { pulledKeys.add(key) }
    }

    /** The refreshed list arrived: the cache's age decides again. */
    @JvmStatic
    fun afterPulledToRefresh(key: String) {
        synchronized(pulledKeys) { pulledKeys.remove(key) }
    }

    /** The next check of this key reloads, whatever the cache's age. */
    @JvmStatic
    fun resetCache(key: String) {
        synchronized(resetKeys) { resetKeys.add(key) }
    }
}
