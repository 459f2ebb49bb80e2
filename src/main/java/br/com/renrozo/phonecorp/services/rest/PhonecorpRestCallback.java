package br.com.renrozo.phonecorp.services.rest;

import androidx.annotation.Nullable;

import br.com.renrozo.phonecorp.common.exception.NotConnectedException;
import br.com.renrozo.phonecorp.common.exception.OutdatedException;
import br.com.renrozo.phonecorp.common.exception.PhonecorpException;
import br.com.renrozo.phonecorp.common.exception.UnauthorizedException;

import io.reactivex.SingleEmitter;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a server answer into success(body) or failure(error): an HTTP error becomes a
 * PhonecorpException with the message of its error body (401 and 403 an UnauthorizedException,
 * 426 an OutdatedException), and a server that can't be reached a NotConnectedException. Once the emitter it was given is
 * disposed, nothing more is delivered.
 */
public abstract class PhonecorpRestCallback<T> implements Callback<T> {
    @Nullable
    private final SingleEmitter<?> emitter;

    public PhonecorpRestCallback(@Nullable SingleEmitter<?> emitter) {
        this.emitter = emitter;
    }

    public abstract void success(T t);

    public abstract void failure(PhonecorpException error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (emitter != null && emitter.isDisposed()) {
            return;
        }
        if (response.isSuccessful()) {
            success(response.body());
        } else {
            failure(errorOf(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (emitter != null && emitter.isDisposed()) {
            return;
        }
        failure(t instanceof IOException ? new NotConnectedException() : new PhonecorpException(0, t.getMessage()));
    }

    static PhonecorpException errorOf(Response<?> response) {
        String message = response.message();
        try {
            message = new JSONObject(response.errorBody().string()).getString("message");
        } catch (Exception ignored) {
            // No JSON error body: the HTTP status text stands.
        }
        int code = response.code();
        if (code == HttpURLConnection.HTTP_UNAUTHORIZED || code == HttpURLConnection.HTTP_FORBIDDEN) {
            return new UnauthorizedException(code, message);
        }
        if (code == 426) {
            return new OutdatedException(code, message);
        }
        return new PhonecorpException(code, message);
    }
}
