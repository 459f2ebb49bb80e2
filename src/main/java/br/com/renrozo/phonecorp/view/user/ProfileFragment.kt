/*
 * Shows and edits the signed-in user's profile through ProfileViewModel. The screen observes the
 * view model's LiveData for the user, edit mode, photo, saved language and error, and the buttons
 * call straight into it. A change of user or of edit mode runs applyRules again, which enables or
 * hides fields according to the rules for the user's login type. Photo picking starts on the host
 * activity. The result comes back through onPictureTaken or prepareGallery, each of which hands a
 * bitmap to vm.setPhoto or falls back to cancelPhotoChange. A saved language is applied across the
 * app, broadcast, and then cleared from the view model.
 */
package br.com.renrozo.phonecorp.view.user

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.common.LegalBottomSheetFragment
import br.com.renrozo.phonecorp.databinding.FragmentProfileBinding
import br.com.renrozo.phonecorp.old.app.view.user.EnvActivity
import br.com.renrozo.phonecorp.old.util.AppUtils
import br.com.renrozo.phonecorp.old.util.PreferenceHelper
import br.com.renrozo.phonecorp.services.LanguageManager
import br.com.renrozo.phonecorp.services.Preferences
import br.com.renrozo.phonecorp.services.ProfileRules
import br.com.renrozo.phonecorp.services.rest.PhonecorpAPI
import br.com.renrozo.phonecorp.view.ModuleFragment
import br.com.renrozo.phonecorp.view.passwordupdate.PasswordUpdateActivity
import br.com.renrozo.phonecorp.viewmodel.user.ProfileViewModel
import timber.log.Timber
import java.io.File

/**
 * The signed-in user's profile (module "perfil"): the user's data, edited and saved on the
 * server, the photo (camera and gallery results 101 and 103 come back through the host activity),
 * the language, the password change and the logout. What may be edited depends on how the user
 * signs in (ProfileRules).
 */
class ProfileFragment : ModuleFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Code that may run without a view checks it
     * for null and stops.
     */
    private var binding: FragmentProfileBinding? = null
    /**
     * Scoped to the fragment, so edits in progress survive a recreated view and a rotation.
     */
    private val vm by lazy { ViewModelProvider(this)[ProfileViewModel::class.java] }

    override fun getModuleId(): String = "perfil"

    override fun getIconResource(): Int = R.drawable.ic_perfil

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentProfileBinding.inflate(inflater, container, false)
        this.binding = binding
        // The layout binds to the view model directly and observes its LiveData on the view's
        // lifecycle.
        binding.viewModel = vm
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.btnEditProfile.setOnClickListener { vm.edit() }
        binding.btnCancelEdition.setOnClickListener { vm.cancel() }
        binding.btnSaveProfile.setOnClickListener { vm.save() }
        binding.btnLogout.setOnClickListener { AppUtils.logout(activity) }
        binding.btnChangePassword.setOnClickListener { startActivity(Intent(context, PasswordUpdateActivity::class.java)) }
        binding.btnChangePhoto.setOnClickListener { choosePhotoSource() }
        binding.btnDeletePhoto.setOnClickListener { vm.deletePhoto() }
        // Passes the bitmap currently on screen. It is null when the image view holds no bitmap,
        // as after the photo is removed.
        binding.btnRotatePhoto.setOnClickListener { vm.rotatePhoto((binding.ivUser.drawable as? BitmapDrawable)?.bitmap) }
        // This field doubles as a button. It reacts only when applyRules has enabled it.
        binding.editLanguage.setOnClickListener { if (it.isEnabled) chooseLanguage() }

        binding.tvFooterVersion.text = getString(R.string.profile_version, PhonecorpAPI.appVersion())
        // The server's address is a developer's choice, kept out of sight.
        binding.tvFooterVersion.setOnLongClickListener {
            startActivity(Intent(context, EnvActivity::class.java))
            true
        }
        binding.tvFooterLinks.setOnClickListener { LegalBottomSheetFragment.newInstance(false).show(childFragmentManager, null) }

        // The rules depend on both the user and the edit mode, so a change in either applies them
        // again.
        vm.getUser().observe(viewLifecycleOwner) { applyRules() }
        vm.getEditMode().observe(viewLifecycleOwner) { applyRules() }
        // A picture in the view model comes first. Failing that, a removed photo shows nothing;
        // otherwise the image loads from the current user's saved photo URL.
        vm.photo.observe(viewLifecycleOwner) { picture ->
            when {
                picture != null -> binding.ivUser.setImageBitmap(picture)
                vm.photoRemoved -> binding.ivUser.setImageDrawable(null)
                else -> binding.ivUser.setImgUrl(vm.getUser().value?.photo)
            }
        }
        // A null tag means there is nothing to apply.
        vm.languageSaved.observe(viewLifecycleOwner) { tag -> tag?.let { applyLanguage(it) } }
        // The error is cleared after it is shown, so a view that observes it again does not show
        // it a second time.
        vm.error.observe(viewLifecycleOwner) { it?.let { e -> observeError(e); vm.error.value = null } }

        // Loading only outside edit mode keeps unsaved edits when the view is recreated.
        if (vm.getEditMode().value != true) vm.load()
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so a date saved by another screen shows on return. With no date,
        // the line is hidden.
        val accepted = PreferenceHelper.getInstance(context).termsAcceptedDate
        binding?.tvLegalInfo?.visibility = if (accepted == null) View.GONE else View.VISIBLE
        binding?.tvLegalInfo?.text = getString(R.string.profile_terms_accepted, accepted)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The camera's picture, written to the file handed to it. */
    fun onPictureTaken() {
        // decodeFile gives null when the file is missing or cannot be decoded, and that cancels
        // the photo change.
        BitmapFactory.decodeFile(cameraFile().path)?.let { vm.setPhoto(it) } ?: cancelPhotoChange()
    }

    fun prepareGallery(data: Intent) {
        // No URI, no stream, an undecodable stream or any exception while reading all lead to
        // cancelPhotoChange. use closes the stream in every case.
        val picture = try {
            data.data?.let { uri -> requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
        picture?.let { vm.setPhoto(it) } ?: cancelPhotoChange()
    }

    fun cancelPhotoChange() {
        vm.cancelPhotoChange()
    }

    /**
     * Rules by position: 0 name, 1 e-mail, 2 password, 3 photo, 4 the other contact fields and
     * the language. HIDE hides, VIEW shows without editing, EDIT lets the field change in edit
     * mode. The login is never edited here.
     */
    private fun applyRules() {
        val binding = binding ?: return
        val user = vm.getUser().value ?: return
        val editing = vm.getEditMode().value == true
        // A null login type is looked up as an empty string. The rules are read at indexes 0 to 4,
        // so the list needs at least five entries.
        val rules = ProfileRules.getRules(user.loginType ?: "")
        // Example: in edit mode a field with rule EDIT is enabled; with VIEW, or outside edit
        // mode, it is disabled. Visibility is not changed here.
        fun editable(rule: Int, vararg fields: EditText) = fields.forEach { it.isEnabled = editing && rule == ProfileRules.EDIT }

        // The login stays read-only whatever the rules say.
        binding.editProfileLogin.isEnabled = false
        editable(rules[0], binding.editName)
        // With HIDE, the whole e-mail input is removed; with VIEW, it shows but cannot be edited.
        binding.inputEmail.visibility = if (rules[1] == ProfileRules.HIDE) View.GONE else View.VISIBLE
        editable(rules[1], binding.editEmail)
        binding.btnChangePassword.visibility = if (rules[2] == ProfileRules.HIDE) View.GONE else View.VISIBLE
        // The photo buttons appear only in edit mode, and only when the photo rule is EDIT.
        // Outside edit mode they are gone whatever the rule.
        binding.imageActions.visibility = if (editing && rules[3] == ProfileRules.EDIT) View.VISIBLE else View.GONE
        editable(rules[4], binding.editPhone, binding.editExt, binding.editMobile, binding.editDescription, binding.editLanguage)
    }

    private fun chooseLanguage() {
        // Tags and names are parallel arrays: the index of the picked name selects the tag. Both
        // must list the languages in the same order.
        val tags = resources.getStringArray(R.array.profile_language_tags)
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.profile_language)
            .setItems(R.array.profile_language_names) { _, which -> vm.chooseLanguage(tags[which]) }
            .show()
    }

    /** The profile's language becomes the app's, and the screens are told so. */
    private fun applyLanguage(tag: String) {
        // Cleared first, so the same tag is not applied again when a new view observes it.
        vm.languageSaved.value = null
        val activity = activity ?: return
        // The tag is stored and the activity's language is updated. The broadcast carries this
        // app's package, so only this app's receivers get it.
        Preferences.setString(LanguageManager.KEY_LANGUAGE, tag)
        LanguageManager.updateLanguage(activity)
        activity.sendBroadcast(Intent("DEFINE_LANGUAGE").setPackage(activity.packageName))
    }

    private fun choosePhotoSource() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.profile_change_photo)
            .setItems(arrayOf(getString(R.string.profile_photo_camera), getString(R.string.profile_photo_gallery))) { _, which ->
                if (which == 0) openCamera() else openGallery()
            }
            .show()
    }

    private fun openCamera() {
        // The photos folder in the cache may not exist yet, so mkdirs creates it. The same file is
        // overwritten on each shot.
        val file = cameraFile().apply { parentFile?.mkdirs() }
        // getUriForFile throws when no FileProvider with this authority covers the cache path. The
        // app's provider must use the package name plus .fileprovider as its authority.
        val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", file)
        // The write grant lets the camera app save into the file. Only the result code comes back,
        // and onPictureTaken reads the file.
        start(Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), CAMERA)
    }

    /**
     * Any app that can pick an image may answer. prepareGallery reads the data URI from the
     * result.
     */
    private fun openGallery() = start(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), GALLERY)

    /** The host activity gets the result and hands it back (onPictureTaken, prepareGallery). */
    @Suppress("DEPRECATION")
    private fun start(intent: Intent, requestCode: Int) {
        try {
            // Started from the activity, not the fragment, so the result comes back with the
            // request code unchanged.
            requireActivity().startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e)
        }
    }

    /**
     * openCamera and onPictureTaken share this one fixed path.
     */
    private fun cameraFile() = File(requireContext().cacheDir, "photos/profile.jpg")

    companion object {
        // The host activity routes results by these values: CAMERA to onPictureTaken, GALLERY to
        // prepareGallery.
        const val CAMERA = 101
        const val GALLERY = 103
    }
}
