package br.com.renrozo.phonecorp.common.exception

/**
 * The server no longer accepts this version of the app (HTTP 426).
 */
class OutdatedException(code: Int, message: String?) : PhonecorpException(code, message)
