package br.com.renrozo.phonecorp.old.rest.models;

/**
 * A failed Retrofit 1 call, with the message to log or show.
 */
public class RestError {
    private final String strMessage;

    public RestError(String strMessage) {
        this.strMessage = strMessage;
    }

    public String getStrMessage() {
        return strMessage;
    }
}
