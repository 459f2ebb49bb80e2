package br.com.renrozo.phonecorp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.models.Section
import br.com.renrozo.phonecorp.repository.editorias.SectionRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * What the screens with a section filter (the home and the module screen) share: whether any
 * sections are known, and the sections of the module last asked for.
 */
abstract class SectionsViewModel(application: Application) : BaseViewModel(application) {
    /** Whether any sections are known, so the filter can be offered. */
    @JvmField
    val hasSections = MutableLiveData<Boolean>()

    /** The sections of the module last asked for (getSectionsById). */
    @JvmField
    val sections = MutableLiveData<ArrayList<Section>>()

    private val sectionRepository = SectionRepository()

    /** The module whose sections were last asked for. */
    protected var sectionsModuleId: String? = null

    /** Brings the sections up to date; hasSections tells whether there are any. */
    fun getSections() {
        disposables.add(sectionRepository.getSections()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hasSections.value = it }, { onError(it) }))
    }

    /** The sections of one module ("feed": all of them), into sections. */
    fun getSectionsById(moduleId: String?) {
        sectionsModuleId = moduleId
        disposables.add(sectionRepository.getSectionsById(moduleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ sections.value = ArrayList(it) }, { onError(it) }))
    }

    open fun getModuleId(): String? = sectionsModuleId

    private fun onError(e: Throwable) {
        Timber.w(e)
        error.value = e as? PhonecorpException ?: PhonecorpException(0, e.message)
    }
}
