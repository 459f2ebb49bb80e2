/*
 * Keeps app settings and state in one private SharedPreferences file: the push token and its sent
 * flag, per-module badge counts, a JSON copy of unread forum topics, the last user and login,
 * terms acceptance with its date, the API environment and a reactions flag. One shared instance is
 * reached through getInstance, and every read and write goes through the context stored there, so
 * it must run first. Writes use apply, so the in-memory values change at once and the disk write
 * follows later. The environment and reactions values are also cached in static fields after their
 * first read, so later reads skip the file.
 */
package br.com.renrozo.phonecorp.old.util;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.renrozo.phonecorp.old.rest.models.ForumDataResponse;
import br.com.renrozo.phonecorp.services.Preferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Calendar;

public class PreferenceHelper {

    /**
     * Every key below lives in this one file, so renaming it would leave all stored values behind
     * under the old name.
     */
    private static final String PREFERENCE = "compal.preference";
    private static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    private static final String GCM_TOKEN = "gcm.token";
    public static final String KEY_BADGE_NEWS = "noticia";
    public static final String KEY_BADGE_VIDEO = "video";
    public static final String KEY_BADGE_ENQUETE = "enquete";
    public static final String KEY_BADGE_LIBRARY = "KEY_BADGE_LIBRARY";
    public static final String KEY_BADGE_FORUM = "forum";
    public static final String KEY_BADGE_FEED = "feed";

    public static String KEY_LASTED_USER = "KEY_LASTED_USER";
    public static String KEY_LASTED_LOGIN = "KEY_LASTED_LOGIN";

    public static final String KEY_ENV = "KEY_ENV";
    public static final String KEY_REACTIONS = "KEY_REACTIONS";

    /**
     * Static caches where null means the file has not been read yet; they are shared by all
     * callers and are only refreshed by their setters.
     */
    private static String ENVIRONMENT = null;
    private static Boolean REACTIONS_ENABLED = null;

    public static final String KEY_TERMS_ACCEPTED = "KEY_TERMS_ACCEPTED_LGPD";
    public static final String KEY_TERMS_ACCEPTED_DATE = "KEY_TERMS_ACCEPTED_DATE_LGPD";

    protected static PreferenceHelper INSTANCE = null;

    Context mContext;

    /**
     * One shared instance; each call stores the application context of the context passed, so
     * the instance holds no activity.
     */
    public static PreferenceHelper getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new PreferenceHelper();
        }

        INSTANCE.mContext = context.getApplicationContext();

        return INSTANCE;
    }


    public void setSentTokenToServer(boolean sentTokenToServer) {
        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SENT_TOKEN_TO_SERVER, sentTokenToServer);
        editor.apply();
    }

    public void setGcmToken(String gcmToken) {
        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(GCM_TOKEN, gcmToken);
        editor.apply();
    }

    /**
     * The key is stored as given, with no check against the badge keys, and a negative count is
     * accepted here; getValueBadgeByKey clamps it on read.
     */
    public void setBadgeByKey(String key, int count) {
        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, count);
        editor.apply();
    }

    public int getValueBadgeByKey(String name) {

        String key = "";

        // Maps each of the six badge keys to itself; any other name matches no case, so the lookup
        // uses the key's initial value instead.
        switch (name) {
            case KEY_BADGE_NEWS:
                key = KEY_BADGE_NEWS;
                break;
            case KEY_BADGE_VIDEO:
                key = KEY_BADGE_VIDEO;
                break;
            case KEY_BADGE_ENQUETE:
                key = KEY_BADGE_ENQUETE;
                break;
            case KEY_BADGE_LIBRARY:
                key = KEY_BADGE_LIBRARY;
                break;
            case KEY_BADGE_FORUM:
                key = KEY_BADGE_FORUM;
                break;
            case KEY_BADGE_FEED:
                key = KEY_BADGE_FEED;
                break;
        }

        SharedPreferences sharedPreferences = mContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);

        int value = sharedPreferences.getInt(key, 0);

        // A negative stored count is reset to zero and written back, e.g. a stored -2 returns 0
        // and leaves 0 in the file.
        if (value < 0) {
            sharedPreferences.edit().putInt(key, 0).apply();
            value = 0;
        }

        return value;
    }

    /**
     * Serialises the response with Gson and keeps it as one JSON string under "UNREAD_TOPICS",
     * which getUnreadTopics parses back with the same type.
     */
    public void setUnreadTopics(ForumDataResponse unreadTopicsJson) {
        Type type = new TypeToken<ForumDataResponse>() {
        }.getType();
        String unreadTopicsStr = new Gson().toJson(unreadTopicsJson, type);
        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("UNREAD_TOPICS", unreadTopicsStr);
        editor.apply();
    }

    public ForumDataResponse getUnreadTopics() {
        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        String unreadTopicsStr = preferences.getString("UNREAD_TOPICS", null);
        // Nothing has been saved yet, so callers must handle a null result.
        if (unreadTopicsStr == null) {
            return null;
        }
        Type type = new TypeToken<ForumDataResponse>() {
        }.getType();
        return new Gson().fromJson(unreadTopicsStr, type);
    }


    public void setLastedUser(String value) {
        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_LASTED_USER, value);
        editor.apply();
    }

    public void setLasteLogin(String date) {
        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_LASTED_LOGIN, date);
        editor.apply();
    }


    public void clearAllInfos() {

        // Read before the clear because clear also erases this flag.
        boolean hasUserAcceptedTerms = hasUserAcceptedTerms();

        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // These three values are read through Preferences before the clear and written back
        // through it afterwards; the environment falls back to the default API URL when unset.
        String firebaseToken = Preferences.getString("k_firebase_token", null);
        String environment = Preferences.getString(KEY_ENV, "https://api.backend.example/api/");
        String termsAcceptedDate = Preferences.getString(KEY_TERMS_ACCEPTED_DATE, null);

        // Wipes every key in this file, including badges, tokens and the terms flag; the static
        // ENVIRONMENT and REACTIONS_ENABLED caches are not touched, so their getters keep
        // returning the earlier values.
        editor.clear();
        editor.apply();

        Preferences.setString("k_firebase_token", firebaseToken);
        Preferences.setString(KEY_ENV, environment);
        Preferences.setString(KEY_TERMS_ACCEPTED_DATE, termsAcceptedDate);

        // When terms had been accepted the flag is now written as false, and setUserAcceptedTerms
        // also stamps the current date, overwriting the stored date in this file.
        if (hasUserAcceptedTerms) {
            setUserAcceptedTerms(false);
        }
    }

    public boolean hasUserAcceptedTerms() {

        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        return preferences.getBoolean(KEY_TERMS_ACCEPTED, false);
    }

    public void setUserAcceptedTerms(boolean accepted) {
        // The current time is taken whatever the value of accepted, so both accepting and revoking
        // update the stored date.
        String dateFormat = br.com.renrozo.phonecorp.util.DateUtils.dateToString(Calendar.getInstance().getTime());

        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_TERMS_ACCEPTED, accepted);
        editor.putString(KEY_TERMS_ACCEPTED_DATE, dateFormat);
        editor.apply();
    }

    public void setTermsAcceptedDate(String value) {
        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_TERMS_ACCEPTED_DATE, value);
        editor.apply();
    }


    public String getTermsAcceptedDate() {
        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        return preferences.getString(KEY_TERMS_ACCEPTED_DATE, null);
    }

    public String getEnvironment() {
        // The file is read only on the first call, with the default URL when the key is missing;
        // changes made to the file other than through setEnvironment are not seen afterwards.
        if (ENVIRONMENT == null) {
            SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
            ENVIRONMENT =  preferences.getString(KEY_ENV, "https://api.backend.example/api/");
        }
        return ENVIRONMENT;
    }

    public void setEnvironment(String environment) {
        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_ENV, environment);
        // The cache is updated together with the file so the next getEnvironment returns the new
        // value without rereading.
        ENVIRONMENT = environment;
        editor.apply();
    }

    public Boolean getReactionsEnabled() {
        if (REACTIONS_ENABLED == null) {
            SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
            REACTIONS_ENABLED = preferences.getBoolean(KEY_REACTIONS, false);
        }
        return REACTIONS_ENABLED;
    }

    public void setReactionsEnabled(Boolean enabled) {
        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // putBoolean unboxes enabled, so passing null throws NullPointerException before the cache
        // is changed.
        editor.putBoolean(KEY_REACTIONS, enabled);
        REACTIONS_ENABLED = enabled;
        editor.apply();
    }
}
