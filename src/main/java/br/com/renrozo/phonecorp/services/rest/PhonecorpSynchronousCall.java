package br.com.renrozo.phonecorp.services.rest;

import java.io.IOException;

import retrofit2.Call;

/**
 * Runs a call on the current thread and hands the answer to the callback.
 */
public class PhonecorpSynchronousCall<T> {
    public void call(Call<T> call, PhonecorpRestCallback<T> callback) {
        try {
            callback.onResponse(call, call.execute());
        } catch (IOException e) {
            callback.onFailure(call, e);
        }
    }
}
