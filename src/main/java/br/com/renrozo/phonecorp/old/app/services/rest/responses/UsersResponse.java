package br.com.renrozo.phonecorp.old.app.services.rest.responses;

import br.com.renrozo.phonecorp.models.user.User;

import java.util.ArrayList;

/**
 * A list of users: the directory's search results or a public contact.
 */
public class UsersResponse {
    public String status;
    public String message;
    public ArrayList<User> data;
}
