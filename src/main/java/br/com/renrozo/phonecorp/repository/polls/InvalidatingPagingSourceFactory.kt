/*
 * Wraps a paging-source factory so that every source it creates is remembered. invalidate can then
 * mark all live sources invalid, which makes the Pager request a fresh source from this factory.
 */
package br.com.renrozo.phonecorp.repository.polls

import androidx.paging.PagingSource

class InvalidatingPagingSourceFactory<Key : Any, Value : Any>(
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) : () -> PagingSource<Key, Value> {

    private val pagingSources = mutableListOf<PagingSource<Key, Value>>()

    override fun invoke(): PagingSource<Key, Value> {
        val source = pagingSourceFactory.invoke()
        pagingSources.add(source)
        return source
    }

    fun invalidate() {
        pagingSources.toList().forEach { source ->
            if (!source.invalid) {
                source.invalidate()
            }
        }
        // Invalidated sources are dropped, so the list does not keep growing across reloads.
        pagingSources.removeAll { it.invalid }
    }
}
