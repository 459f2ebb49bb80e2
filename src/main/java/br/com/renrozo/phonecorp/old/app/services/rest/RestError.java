package br.com.renrozo.phonecorp.old.app.services.rest;

/**
 * A failed call of the Retrofit 1 client: the HTTP status (0 when the server was not reached)
 * and the server's message, if it sent one.
 */
public class RestError {
    private final int code;
    private final String message;

    public RestError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
