/*
 * Stand-in for the app's sign-in screen, which is not part of this code. It is not the real
 * sign-in: it signs in one user of the stand-in server (stubs/server), named by the system
 * property "phonecorp.signin" as "<id>:<token>", e.g. "1:token-ana" (the server prints each
 * user's id and token when it starts).
 */
package stubs.signin;

import java.io.IOException;

import br.com.renrozo.phonecorp.models.user.User;
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams;
import br.com.renrozo.phonecorp.services.UserService;
import br.com.renrozo.phonecorp.services.rest.PhonecorpAPI;
import br.com.renrozo.phonecorp.services.rest.response.UserResponse;

import retrofit2.Response;

public class SignInStandIn {
    public static final String PROPERTY = "phonecorp.signin";

    /**
     * Asks the server (PreferenceHelper's environment) for the user's profile and keeps it, with
     * the token, as the signed-in user. Blocks on the network: call it off the main thread.
     * On failure nobody is signed in.
     */
    public static User signIn() throws IOException {
        String[] setting = System.getProperty(PROPERTY, "").split(":", 2);
        if (setting.length != 2) {
            throw new IllegalStateException("Set " + PROPERTY + " to <id>:<token>");
        }
        String token = setting[1];
        UserService users = new UserService();
        // The profile call is made with the user's token.
        User caller = new User();
        caller.token = token;
        users.setUser(caller);

        APIParams params = new APIParams();
        params.put("id", Integer.parseInt(setting[0]));
        Response<UserResponse> response;
        try {
            response = PhonecorpAPI.init().getProfile(params).execute();
        } catch (IOException e) {
            users.setUser(null);
            throw e;
        }
        UserResponse body = response.body();
        if (!response.isSuccessful() || body == null || body.data == null) {
            users.setUser(null);
            throw new IOException("Sign-in failed: HTTP " + response.code());
        }
        User user = body.data;
        user.token = token;
        users.setUser(user);
        return user;
    }
}
