package br.com.renrozo.phonecorp.viewmodel.user

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.models.user.User
import br.com.renrozo.phonecorp.repository.publicprofile.ProfileRepository
import br.com.renrozo.phonecorp.repository.user.AccountRepository
import br.com.renrozo.phonecorp.services.NetWorkUser
import br.com.renrozo.phonecorp.services.UserService
import br.com.renrozo.phonecorp.services.rest.PhonecorpAPI
import br.com.renrozo.phonecorp.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream

/**
 * The profile screen's view model (fragment_profile's `viewModel`): the user shown, whether the
 * fields are being edited, and the profile's language. The layout writes the edited text straight
 * into the shown User, so editing starts from a copy that cancel puts back.
 */
class ProfileViewModel(application: Application) : BaseViewModel(application) {
    private val user = MutableLiveData<User>()
    private val editMode = MutableLiveData(false)
    private val profileLanguage = MutableLiveData<String>()

    /** The new picture while editing; null keeps the user's photo (unless [photoRemoved]). */
    val photo = MutableLiveData<Bitmap?>()
    var photoRemoved = false
        private set

    /** The language tag of a saved profile whose language changed, for the screen to apply. */
    val languageSaved = MutableLiveData<String?>()

    private var language: String? = null
    private var backup: User? = null
    private val repository = AccountRepository()

    fun getUser(): LiveData<User> = user

    fun getEditMode(): LiveData<Boolean> = editMode

    fun getProfileLanguage(): MutableLiveData<String> = profileLanguage

    /** Shows the signed-in user at once, then the profile the server has. */
    fun load() {
        val signedIn = UserService().getUser() ?: return
        show(signedIn)
        disposables.add(ProfileRepository().getProfile(signedIn.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ profile ->
                profile.token = signedIn.token
                UserService().setUser(profile)
                if (editMode.value != true) show(profile)
            }, ::onError))
    }

    fun edit() {
        backup = user.value?.let { PhonecorpAPI.GSON.fromJson(PhonecorpAPI.GSON.toJson(it), User::class.java) }
        editMode.value = true
    }

    fun cancel() {
        endEdition()
        backup?.let { show(it) }
    }

    fun save() {
        val edited = user.value ?: return
        val previousLanguage = backup?.language
        val body = NetWorkUser(photoToSend(edited), edited.name, edited.email, edited.phone, edited.extension,
            edited.mobile, language, edited.description)
        disposables.add(repository.updateProfile(body)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ saved ->
                endEdition()
                show(saved)
                if (saved.language != null && saved.language != previousLanguage) languageSaved.value = saved.language
            }, ::onError))
    }

    fun chooseLanguage(tag: String) {
        language = tag
        profileLanguage.value = languageName(tag)
    }

    fun setPhoto(picture: Bitmap) {
        photoRemoved = false
        val scale = MAX_PHOTO_SIDE.toFloat() / maxOf(picture.width, picture.height)
        photo.value = if (scale >= 1) picture
        else Bitmap.createScaledBitmap(picture, (picture.width * scale).toInt(), (picture.height * scale).toInt(), true)
    }

    /** Turns the new picture, or else the one shown, a quarter turn clockwise. */
    fun rotatePhoto(shown: Bitmap?) {
        val picture = photo.value ?: shown ?: return
        photoRemoved = false
        photo.value = Bitmap.createBitmap(picture, 0, 0, picture.width, picture.height, Matrix().apply { postRotate(90f) }, true)
    }

    fun deletePhoto() {
        photoRemoved = true
        photo.value = null
    }

    /** Drops a new picture or a removal: the user's photo shows again. */
    fun cancelPhotoChange() {
        photoRemoved = false
        photo.value = null
    }

    private fun endEdition() {
        editMode.value = false
        if (photo.value != null || photoRemoved) cancelPhotoChange()
    }

    private fun show(shown: User) {
        language = shown.language
        user.value = shown
        profileLanguage.value = languageName(shown.language)
    }

    /** A new picture as base64 JPEG, "" for a removed photo, else the photo's address (unchanged). */
    private fun photoToSend(edited: User): String? {
        val picture = photo.value ?: return if (photoRemoved) "" else edited.photo
        val bytes = ByteArrayOutputStream()
        picture.compress(Bitmap.CompressFormat.JPEG, 85, bytes)
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    private fun languageName(tag: String?): String {
        if (tag == null) return ""
        val resources = getApplication<Application>().resources
        val index = resources.getStringArray(R.array.profile_language_tags).indexOf(tag)
        return if (index < 0) tag else resources.getStringArray(R.array.profile_language_names)[index]
    }

    private fun onError(e: Throwable) {
        error.value = e as? PhonecorpException
            ?: PhonecorpException(0, getApplication<Application>().getString(R.string.error_no_connection))
    }

    companion object {
        private const val MAX_PHOTO_SIDE = 1024
    }
}
