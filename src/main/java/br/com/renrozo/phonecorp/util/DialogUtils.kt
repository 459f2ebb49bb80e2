package br.com.renrozo.phonecorp.util

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import br.com.renrozo.phonecorp.R
import timber.log.Timber

/**
 * The screens' dialogs: messages with an OK button and the one progress dialog of the app, which
 * showProgress opens and dismissProgress closes. Java reaches it through init().
 */
object DialogUtils {
    private var progress: ProgressDialog? = null

    @JvmStatic
    fun init(): DialogUtils = this

    /** The listener runs on OK; the dialog can't be dismissed any other way. */
    fun showOkDialog(context: Context, title: String, message: String, listener: DialogInterface.OnClickListener) {
        if (!canShow(context)) return
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, listener)
            .show()
    }

    /** Replaces the progress dialog shown, if any. */
    @Suppress("DEPRECATION")
    fun showProgress(activity: Activity?, message: String) {
        dismissProgress()
        if (activity == null || !canShow(activity)) return
        progress = ProgressDialog(activity).apply {
            setMessage(message)
            setCancelable(false)
            show()
        }
    }

    fun dismissProgress() {
        val shown = progress ?: return
        progress = null
        try {
            if (shown.isShowing) shown.dismiss()
        } catch (e: IllegalArgumentException) {
            // Its activity is gone, and the dialog with it.
            Timber.w(e)
        }
    }

    fun showNoConnectionDialog(context: Context?) {
        context?.let { showDialog(it, it.getString(R.string.error_no_connection)) }
    }

    /** A warning with the message and an OK button. */
    fun showDialog(context: Context?, message: String) {
        if (context == null || !canShow(context)) return
        AlertDialog.Builder(context)
            .setTitle(R.string.warning)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** A finishing activity can't take a window any more. */
    private fun canShow(context: Context) = !(context is Activity && (context.isFinishing || context.isDestroyed))
}
