package br.com.renrozo.phonecorp.common.exception

/**
 * The server could not be reached; callers fall back to the cache.
 */
class NotConnectedException : PhonecorpException(0, "Sem conexão com o servidor")
