/*
 * Each call fetches the file through the application instance, so callers need no context of their
 * own; UserService, LanguageManager and PreferenceManager keep their keys here.
 */
package br.com.renrozo.phonecorp.services;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.renrozo.phonecorp.PhonecorpApplication;

/**
 * Static access to the app's preference file, the same file PreferenceHelper uses.
 */
public class Preferences {
    private static final String PREFERENCE = "compal.preference";

    private static SharedPreferences preferences() {
        return PhonecorpApplication.getInstance().getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void setString(String key, String value) {
        // apply() changes the in-memory value at once and writes to disk later; a null value
        // removes the key, which is how UserService.setUser(null) clears the user.
        preferences().edit().putString(key, value).apply();
    }
}
