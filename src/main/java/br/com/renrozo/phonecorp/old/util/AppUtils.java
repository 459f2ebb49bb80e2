package br.com.renrozo.phonecorp.old.util;

import android.app.Activity;

import br.com.renrozo.phonecorp.PhonecorpApplication;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class AppUtils {

    /**
     * Ends the session: forgets the user, wipes the preferences (PreferenceHelper keeps the
     * environment and the terms) and empties the offline cache, then closes the app's screens.
     * Signing in again starts from the app's sign-in. A null activity (a fragment already
     * detached) does nothing.
     */
    public static void logout(Activity activity) {
        if (activity == null) {
            return;
        }
        UserSession.getInstance(activity).clear();
        PreferenceHelper.getInstance(activity).clearAllInfos();
        // Room refuses the main thread.
        Completable.fromAction(() -> PhonecorpApplication.getDatabase().clearAllTables())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Timber.i("Logout: offline cache cleared"), Timber::e);
        activity.finishAffinity();
    }
}
