/*
 * Gson fills data from the envelope's data key; absent, it stays null.
 */
package br.com.renrozo.phonecorp.services.rest.response;

/**
 * A page of posts.
 */
public class PostsResponse extends PhonecorpResponse {
    public java.util.ArrayList<br.com.renrozo.phonecorp.models.post.Post> data;
}
