package br.com.renrozo.phonecorp.old.rest.models;

import java.util.ArrayList;

/**
 * The forum topics with replies the user has not read, kept between visits.
 */
public class ForumDataResponse extends ApiResponse {
    public ArrayList<Integer> data;
}
