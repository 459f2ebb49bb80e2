package br.com.renrozo.phonecorp.services

/**
 * Holds a class to test others against (NotificationRouter: which tab's fragment is of a module's
 * class).
 */
class Comparator<T>(val type: Class<T>)
