package br.com.renrozo.phonecorp;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.room.Room;

import br.com.renrozo.phonecorp.old.app.services.PhonecorpDatabase;

/**
 * The app's process: the singleton that the repositories reach, and the Room database, built once.
 */
public class PhonecorpApplication extends Application {
    private static PhonecorpApplication instance;

    private PhonecorpDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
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

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
