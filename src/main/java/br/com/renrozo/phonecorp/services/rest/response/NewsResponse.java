package br.com.renrozo.phonecorp.services.rest.response;

/**
 * The news list, or the one news item asked for by id.
 */
public class NewsResponse extends PhonecorpResponse {
    public java.util.ArrayList<br.com.renrozo.phonecorp.models.News> data;
}
