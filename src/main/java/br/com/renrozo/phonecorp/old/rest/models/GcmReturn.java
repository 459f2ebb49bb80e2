package br.com.renrozo.phonecorp.old.rest.models;

/**
 * A push payload as MainActivity reads it: the item's id, the alert's id, the module it belongs
 * to, the message and, for videos, the URL.
 */
public class GcmReturn {
    public int id;
    public int notificationId;
    public String type;
    public String message;
    public String url;
}
