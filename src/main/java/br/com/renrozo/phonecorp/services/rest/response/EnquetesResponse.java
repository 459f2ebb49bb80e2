package br.com.renrozo.phonecorp.services.rest.response;

/**
 * The polls, or the one poll asked for by id.
 */
public class EnquetesResponse extends PhonecorpResponse {
    public java.util.ArrayList<br.com.renrozo.phonecorp.models.Poll> data;
}
