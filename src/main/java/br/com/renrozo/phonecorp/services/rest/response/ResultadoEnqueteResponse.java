package br.com.renrozo.phonecorp.services.rest.response;

/**
 * A poll's answers with their votes.
 */
public class ResultadoEnqueteResponse extends PhonecorpResponse {
    public java.util.ArrayList<br.com.renrozo.phonecorp.models.PollAnswer> data;
}
