/*
 * Stand-in for com.google.android.gms.common.GooglePlayServicesUtil of Google Play services, which
 * no registry reachable here serves. Only the members the app calls; the texts are the app's
 * strings (common_google_play_services_*), as the real library's resources would be.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import br.com.renrozo.phonecorp.R;

public class GooglePlayServicesUtil {
    private static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    /**
     * A dialog saying Play services needs an update; its button opens Play services' page in the
     * store, for a result with the request code. The caller shows it.
     */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.common_google_play_services_update_title)
                .setMessage(R.string.common_google_play_services_update_text)
                .setPositiveButton(R.string.common_google_play_services_update_button, (dialog, which) -> {
                    try {
                        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + PLAY_SERVICES_PACKAGE)), requestCode);
                    } catch (ActivityNotFoundException e) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
