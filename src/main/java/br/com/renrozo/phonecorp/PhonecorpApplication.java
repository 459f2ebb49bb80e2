package br.com.renrozo.phonecorp;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.room.Room;

import br.com.renrozo.phonecorp.models.user.User;
import br.com.renrozo.phonecorp.old.app.services.PhonecorpDatabase;
import br.com.renrozo.phonecorp.services.UserService;

import timber.log.Timber;

/**
 * The app's process: the singleton that the repositories reach, the Room database, built once,
 * and the one ViewModelStore that the tabs share (callers reach it through a new instance, so the
 * store is static).
 */
public class PhonecorpApplication extends Application implements ViewModelStoreOwner {
    private static PhonecorpApplication instance;

    private static final ViewModelStore VIEW_MODEL_STORE = new ViewModelStore();

    private PhonecorpDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The store lives as long as the process's Application: a new one starts empty.
        VIEW_MODEL_STORE.clear();
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return VIEW_MODEL_STORE;
    }

    public boolean isLogged() {
        return loggedUser() != null;
    }

    public User loggedUser() {
        return new UserService().getUser();
    }

    public static PhonecorpApplication getInstance() {
        return instance;
    }

    public static synchronized PhonecorpDatabase getDatabase() {
        if (instance.database == null) {
            instance.database = Room.databaseBuilder(instance, PhonecorpDatabase.class, PhonecorpDatabase.NAME)
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance.database;
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(instance);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
