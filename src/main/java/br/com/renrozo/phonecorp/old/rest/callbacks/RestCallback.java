/*
 * Adapts Retrofit 1's callback to two abstract methods. successApi receives the result unchanged,
 * and failure(RestError) receives a single message. That message is Retrofit's own unless the
 * server answered with a JSON body carrying a message, which then replaces it.
 */
package br.com.renrozo.phonecorp.old.rest.callbacks;

import br.com.renrozo.phonecorp.old.rest.models.ApiResponse;
import br.com.renrozo.phonecorp.old.rest.models.RestError;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A Retrofit 1 callback that gives the server's message on failure.
 */
public abstract class RestCallback<T> implements Callback<T> {

    /**
     * This overload takes a RestError. Retrofit calls the RetrofitError overload below, which
     * builds the RestError and passes it here.
     */
    public abstract void failure(RestError restError);

    public abstract void successApi(T data, Response response);

    @Override
    public void success(T t, Response response) {
        successApi(t, response);
    }

    @Override
    public void failure(RetrofitError error) {
        // This is the fallback message, and it can be null.
        String message = error.getMessage();
        if (error.getResponse() != null) {
            try {
                ApiResponse body = (ApiResponse) error.getBodyAs(ApiResponse.class);
                // A body that parses but has a null message keeps Retrofit's message.
                if (body != null && body.message != null) {
                    message = body.message;
                }
            } catch (RuntimeException ignored) {
                // Not a JSON body: Retrofit's message stands.
            }
        }
        failure(new RestError(message));
    }
}
