package br.com.renrozo.phonecorp.old.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import br.com.renrozo.phonecorp.R;

import timber.log.Timber;

/**
 * Dialogs of the older screens: a message with an OK button, and the request to update the app.
 */
public class DialogUtils {
    protected static DialogUtils sInstance;

    public static DialogUtils getInstance() {
        if (sInstance == null) {
            sInstance = new DialogUtils();
        }
        return sInstance;
    }

    /**
     * A null context (a fragment no longer attached) shows nothing.
     */
    public void showOkDialog(Context context, String title, String message) {
        if (!canShow(context)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * "Atualizar" opens the app's page in the store; the message stays until it is chosen or
     * dismissed.
     */
    public void showUpdateDialog(Context context, String message) {
        if (!canShow(context)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.warning)
                .setMessage(message)
                .setPositiveButton(R.string.update, (dialog, which) -> openStore(context))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * The store app when there is one, else the store's web page.
     */
    private void openStore(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(storeIntent(context, "market://details?id=" + packageName));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(storeIntent(context, "https://play.google.com/store/apps/details?id=" + packageName));
            } catch (ActivityNotFoundException noBrowser) {
                Timber.w(noBrowser);
            }
        }
    }

    private Intent storeIntent(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private boolean canShow(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
