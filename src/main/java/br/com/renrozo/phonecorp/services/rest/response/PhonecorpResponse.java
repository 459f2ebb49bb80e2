package br.com.renrozo.phonecorp.services.rest.response;

/**
 * The envelope of every answer of the server: "success" or "error", and a message for the user.
 */
public class PhonecorpResponse {
    public String status;
    public String message;
}
