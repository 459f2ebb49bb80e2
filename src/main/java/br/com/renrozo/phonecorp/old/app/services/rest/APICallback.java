/*
 * Wraps Retrofit 1's callback so a caller receives at most one of ok or error, and neither once
 * cancel() has run. The loading flag starts true and is cleared by cancel or by the first result.
 * restErrorOf turns a failure into a RestError before error is called.
 */
package br.com.renrozo.phonecorp.old.app.services.rest;

import br.com.renrozo.phonecorp.old.rest.models.ApiResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A Retrofit 1 callback that can be cancelled: after cancel() the answer is dropped.
 */
public abstract class APICallback<T> implements Callback<T> {
    private boolean loading = true;

    public abstract void ok(T t, Response response);

    public abstract void error(RestError restError);

    public boolean isLoading() {
        return loading;
    }

    public void cancel() {
        loading = false;
    }

    @Override
    public void success(T t, Response response) {
        // Reading and clearing the flag before calling ok ignores any later delivery or error.
        if (loading) {
            loading = false;
            ok(t, response);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (loading) {
            loading = false;
            error(restErrorOf(error));
        }
    }

    static RestError restErrorOf(RetrofitError error) {
        // Without a response the server was not reached. Code 0 is what
        // PhonecorpAPI.checkAPIErrors turns into the no-connection message.
        if (error.getResponse() == null) {
            return new RestError(0, null);
        }
        String message = null;
        try {
            // If the body is not JSON, getBodyAs throws. A missing body or missing message leaves
            // message null, and checkAPIErrors then shows the unknown-error text.
            ApiResponse body = (ApiResponse) error.getBodyAs(ApiResponse.class);
            message = body == null ? null : body.message;
        } catch (RuntimeException ignored) {
            // Not a JSON body: no server message.
        }
        // For example, a 401 whose body is {"message":"x"} gives RestError(401, "x").
        return new RestError(error.getResponse().getStatus(), message);
    }
}
