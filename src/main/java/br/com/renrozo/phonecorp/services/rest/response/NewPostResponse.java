package br.com.renrozo.phonecorp.services.rest.response;

/**
 * The post as saved by the server.
 */
public class NewPostResponse extends PhonecorpResponse {
    public br.com.renrozo.phonecorp.models.post.Post data;
}
