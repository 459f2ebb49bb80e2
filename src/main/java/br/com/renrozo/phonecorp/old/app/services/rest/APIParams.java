package br.com.renrozo.phonecorp.old.app.services.rest;

import java.util.HashMap;

/**
 * The parameters of a call to the company's server, sent as a JSON object.
 */
public class APIParams extends HashMap<String, Object> {
}
