package br.com.renrozo.phonecorp.viewmodel.post

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.models.post.Post
import timber.log.Timber

class PostDataSourceFactory(private val error : MutableLiveData<PhonecorpException?>) : DataSource.Factory<Int, Post>() {

    /**
     * Replaced on every create, so refresh invalidates the newest source.
     */
    lateinit var feedDataSource: PostDataSource

    override fun create(): DataSource<Int, Post> {
        feedDataSource = PostDataSource(error)
        return feedDataSource
    }

    fun refresh(){
        // Before the first create this lateinit is unset; that exception is logged, not thrown.
        try {
            feedDataSource.invalidate()
        }
        catch (e : Exception){
            Timber.e(e)
        }


    }
}
