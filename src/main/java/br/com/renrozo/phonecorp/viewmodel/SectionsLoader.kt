package br.com.renrozo.phonecorp.viewmodel

import androidx.lifecycle.MutableLiveData
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.repository.editorias.SectionRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The sections of one module for a tab's view model: loads them (hasSections, then the host
 * reloads its filter) and tells when a filter names a section the module no longer has (noItems
 * gets that section's id, or 0 when it still exists).
 */
class SectionsLoader(
    private val module: String,
    private val disposables: CompositeDisposable,
    private val error: MutableLiveData<PhonecorpException>
) {
    val hasSections = MutableLiveData<Boolean>()
    val noItems = MutableLiveData<Int?>()
    private val repository = SectionRepository()

    init {
        disposables.add(repository.getSections().subscribeOn(Schedulers.io()).subscribe(
            { hasSections.postValue(it) },
            { error.postValue(it as? PhonecorpException ?: PhonecorpException(0, it.message)) }))
    }

    fun check(sectionId: Int?) {
        if (sectionId == null || sectionId == 0) return
        disposables.add(repository.getSectionsById(module).subscribeOn(Schedulers.io()).subscribe(
            { sections -> noItems.postValue(if (sections.any { it.sectionId == sectionId }) 0 else sectionId) },
            { Timber.w(it) }))
    }
}
