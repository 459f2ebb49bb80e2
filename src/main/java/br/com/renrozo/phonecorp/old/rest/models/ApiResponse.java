package br.com.renrozo.phonecorp.old.rest.models;

/**
 * The envelope of a Retrofit 1 answer.
 */
public class ApiResponse {
    public String status;
    public String message;
}
