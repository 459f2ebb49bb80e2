/*
 * Builds a contact form whose view lives only between onCreateView and onDestroyView, so every
 * method re-reads the nullable binding and stops when it is gone. The sender fields are filled
 * once the view exists and again each time the "FALECONOSCO" broadcast arrives while the fragment
 * is resumed. The send button packs the five trimmed fields into request params and posts them
 * through the account repository, with the reply handled on the main thread. Pending requests are
 * disposed with the view.
 */
package br.com.renrozo.phonecorp.view.contact

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.databinding.FragmentContactBinding
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.repository.user.AccountRepository
import br.com.renrozo.phonecorp.util.DialogUtils
import br.com.renrozo.phonecorp.view.ModuleFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Contact us (module "fale_conosco"): a message to the company, sent to the server with the
 * sender's contacts, which start as the signed-in user's. The main screen asks for a refresh with
 * the "FALECONOSCO" broadcast.
 */
class ContactFragment : ModuleFragment() {
    /**
     * Null outside the view's lifetime; refreshContacts and send return early when it is null.
     */
    private var binding: FragmentContactBinding? = null
    /**
     * Holds the send request so onDestroyView can dispose it and its callbacks never touch a
     * released view.
     */
    private val disposables = CompositeDisposable()
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = refreshContacts()
    }

    override fun getModuleId(): String = "fale_conosco"

    override fun getIconResource(): Int = R.drawable.ic_fale_conosco

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentContactBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.btnSendContact.setOnClickListener { send() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshContacts()
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume and unregistered in onPause so each unregister matches one
        // register; RECEIVER_NOT_EXPORTED limits it to broadcasts sent from within the app.
        ContextCompat.registerReceiver(requireContext(), refreshReceiver, IntentFilter("FALECONOSCO"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onPause() {
        requireContext().unregisterReceiver(refreshReceiver)
        super.onPause()
    }

    override fun onDestroyView() {
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    /** Fills the sender's contacts with the signed-in user's, as they are now. */
    fun refreshContacts() {
        val binding = binding ?: return
        val user = PhonecorpApplication.getInstance().loggedUser() ?: return
        binding.editContactName.setText(user.name)
        binding.editContactEmail.setText(user.email)
        // The mobile number wins; the landline is used only when mobile is null.
        binding.editContactPhone.setText(user.mobile ?: user.phone)
    }

    private fun send() {
        val binding = binding ?: return
        val params = APIParams().apply {
            put("nome", binding.editContactName.text.toString().trim())
            put("email", binding.editContactEmail.text.toString().trim())
            put("telefone", binding.editContactPhone.text.toString().trim())
            put("assunto", binding.editContactSubject.text.toString().trim())
            put("mensagem", binding.editContactMessage.text.toString().trim())
        }
        // Disabled until the request ends either way, so repeated taps while it runs do not post
        // the same message again.
        binding.btnSendContact.isEnabled = false
        disposables.add(AccountRepository().sendContactMessage(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ message ->
                binding.btnSendContact.isEnabled = true
                // Only subject and message are cleared, so the sender's contacts stay filled for
                // the next message.
                binding.editContactSubject.text = null
                binding.editContactMessage.text = null
                DialogUtils.showOkDialog(requireContext(), getString(R.string.user_done), message) { _, _ -> }
            }, { e ->
                binding.btnSendContact.isEnabled = true
                // Any error that is not a PhonecorpException is passed on as one with code 0 and
                // the no-connection text.
                observeError(e as? PhonecorpException ?: PhonecorpException(0, getString(R.string.error_no_connection)))
            }))
    }
}
