package br.com.renrozo.phonecorp.services.rest;

import android.content.Context;
import android.content.pm.PackageManager;

import br.com.renrozo.phonecorp.PhonecorpApplication;
import br.com.renrozo.phonecorp.common.converters.DateTimeConverter;
import br.com.renrozo.phonecorp.models.user.User;
import br.com.renrozo.phonecorp.old.util.PreferenceHelper;
import br.com.renrozo.phonecorp.services.UserService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the clients of the company's server. The base URL is the environment chosen in
 * PreferenceHelper (EnvActivity), read on every call so a new choice applies to the next request.
 * Each request carries the signed-in user's token and the app's version.
 */
public class PhonecorpAPI {
    public static final Gson GSON = new GsonBuilder().setDateFormat(DateTimeConverter.PATTERN).create();

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(chain -> chain.proceed(withHeaders(chain.request().newBuilder()).build()))
            .build();

    public static PhonecorpEndpoint init() {
        return retrofit().create(PhonecorpEndpoint.class);
    }

    public static Retrofit retrofit() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .build();
    }

    /**
     * Retrofit wants a base URL ending in "/", and an address typed in EnvActivity may lack it.
     */
    public static String baseUrl() {
        String environment = PreferenceHelper.getInstance(PhonecorpApplication.getInstance()).getEnvironment();
        return environment.endsWith("/") ? environment : environment + "/";
    }

    private static Request.Builder withHeaders(Request.Builder request) {
        User user = new UserService().getUser();
        if (user != null && user.token != null) {
            request.header("Authorization", "Bearer " + user.token);
        }
        return request.header("X-App-Version", appVersion());
    }

    public static String appVersion() {
        Context context = PhonecorpApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }
}
