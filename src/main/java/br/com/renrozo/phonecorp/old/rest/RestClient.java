package br.com.renrozo.phonecorp.old.rest;

import android.content.Context;

import br.com.renrozo.phonecorp.old.rest.callbacks.RestCallback;
import br.com.renrozo.phonecorp.old.rest.models.ApiResponse;
import br.com.renrozo.phonecorp.services.UserService;
import br.com.renrozo.phonecorp.models.user.User;
import br.com.renrozo.phonecorp.services.rest.PhonecorpAPI;

import java.util.Map;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * The Retrofit 1 client of the usage reports. Its base URL is the app's environment, unless a
 * call names another one.
 */
public class RestClient {

    public interface Api {
        @POST("/relatorio")
        void report(@Body Map<String, Object> params, RestCallback<ApiResponse> callback);
    }

    public static Api getApi(Context context, String endpoint) {
        return adapter(endpoint).create(Api.class);
    }

    public static RestAdapter adapter(String endpoint) {
        String url = endpoint != null ? endpoint : PhonecorpAPI.baseUrl();
        return new RestAdapter.Builder()
                // Retrofit 1 paths start with "/", so the base URL must not end with one.
                .setEndpoint(url.endsWith("/") ? url.substring(0, url.length() - 1) : url)
                .setConverter(new GsonConverter(PhonecorpAPI.GSON))
                .setRequestInterceptor(request -> {
                    User user = new UserService().getUser();
                    if (user != null && user.token != null) {
                        request.addHeader("Authorization", "Bearer " + user.token);
                    }
                    request.addHeader("X-App-Version", PhonecorpAPI.appVersion());
                })
                .build();
    }
}
