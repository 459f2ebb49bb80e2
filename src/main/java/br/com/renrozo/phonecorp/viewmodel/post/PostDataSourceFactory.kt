/*
 * Creates a new PostDataSource each time Paging asks, passing each one the same error LiveData. It
 * keeps the newest source so that refresh can invalidate it.
 */
package br.com.renrozo.phonecorp.viewmodel.post

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.models.post.Post
import timber.log.Timber

class PostDataSourceFactory(private val error : MutableLiveData<PhonecorpException?>) : DataSource.Factory<Int, Post>() {

    /**
     * Set by create. If refresh runs first, the uninitialized-property exception is caught and
     * logged.
     */
    lateinit var postDataSource: PostDataSource

    override fun create(): DataSource<Int, Post> {
        postDataSource = PostDataSource(error)
        return postDataSource
    }

    fun refresh(){
        try {
            postDataSource.invalidate()
        }
        catch (e : Exception){
            Timber.e(e)
        }


    }
}
