/*
 * AccountRepository.keep stores data as the signed-in user, failing when it is null.
 */
package br.com.renrozo.phonecorp.services.rest.response;

/**
 * A user's profile.
 */
public class UserResponse extends PhonecorpResponse {
    public br.com.renrozo.phonecorp.models.user.User data;
}
