package br.com.renrozo.phonecorp.old.app.services;

import android.content.Context;

import br.com.renrozo.phonecorp.R;
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams;
import br.com.renrozo.phonecorp.old.app.services.rest.RestError;
import br.com.renrozo.phonecorp.old.app.services.rest.responses.UsersResponse;
import br.com.renrozo.phonecorp.old.rest.RestClient;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * The Retrofit 1 client of the contact directory.
 */
public class PhonecorpAPI {

    public interface Api {
        @POST("/usuarios")
        void getUsers(@Body APIParams params, Callback<UsersResponse> callback);
    }

    public static Api request(Context context) {
        return RestClient.adapter(null).create(Api.class);
    }

    /**
     * The message to show for a failed call: the server's own, or one for a server out of reach.
     */
    public static String checkAPIErrors(Context context, RestError restError) {
        if (restError.getCode() == 0) {
            return context.getString(R.string.error_no_connection);
        }
        if (restError.getMessage() != null) {
            return restError.getMessage();
        }
        return context.getString(R.string.error_unknown);
    }
}
