package br.com.renrozo.phonecorp.old.rest;

import android.content.Context;
import android.os.Build;

import br.com.renrozo.phonecorp.services.rest.PhonecorpAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of a Retrofit 1 call, with the device's system and the app's version added.
 */
public class RestParams {
    private final Map<String, Object> params = new HashMap<>();

    public RestParams(Context context) {
        params.put("os", "Android " + Build.VERSION.RELEASE);
        params.put("version", PhonecorpAPI.appVersion());
    }

    public void put(String key, Object value) {
        params.put(key, value);
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
