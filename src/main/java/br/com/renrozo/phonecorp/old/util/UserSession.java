package br.com.renrozo.phonecorp.old.util;

import android.content.Context;

import br.com.renrozo.phonecorp.models.user.User;
import br.com.renrozo.phonecorp.services.UserService;

/**
 * The signed-in user, as the older screens reach it. The user lives in the app's preference file
 * (UserService), so every instance and context sees the same one.
 */
public class UserSession {
    protected static UserSession sInstance;

    private final UserService userService = new UserService();

    /**
     * The context is not kept: the preference file is the application's.
     */
    public static UserSession getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UserSession();
        }
        return sInstance;
    }

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    public User restoreUser() {
        return userService.getUser();
    }

    /**
     * Forgets the signed-in user.
     */
    public void clear() {
        userService.setUser(null);
    }
}
