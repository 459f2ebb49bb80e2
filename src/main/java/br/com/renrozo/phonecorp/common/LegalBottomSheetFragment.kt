package br.com.renrozo.phonecorp.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.old.util.PreferenceHelper
import br.com.renrozo.phonecorp.view.requestemail.RequestEmailActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The terms of use and privacy (LGPD). Shown until the user accepts them, it can't be dismissed
 * otherwise; acceptance is stored with its date (PreferenceHelper), then the e-mail check runs.
 * Opened only to read them, it just closes.
 */
class LegalBottomSheetFragment : BottomSheetDialogFragment() {

    private val mustAccept get() = arguments?.getBoolean(EXTRA_MUST_ACCEPT, false) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = !mustAccept
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_legal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_legal_accept)!!.apply {
            visibility = if (mustAccept) View.VISIBLE else View.GONE
            setOnClickListener { accept() }
        }
        view.findViewById<View>(R.id.btn_legal_close)!!.apply {
            visibility = if (mustAccept) View.GONE else View.VISIBLE
            setOnClickListener { dismiss() }
        }
    }

    private fun accept() {
        val activity = requireActivity()
        // Stores the acceptance and stamps its date.
        PreferenceHelper.getInstance(activity).setUserAcceptedTerms(true)
        dismiss()
        RequestEmailActivity.startIfNoEmail(activity)
    }

    companion object {
        private const val EXTRA_MUST_ACCEPT = "extra_must_accept"

        @JvmStatic
        fun newInstance(mustAccept: Boolean) = LegalBottomSheetFragment().apply {
            arguments = Bundle().apply { putBoolean(EXTRA_MUST_ACCEPT, mustAccept) }
        }
    }
}
