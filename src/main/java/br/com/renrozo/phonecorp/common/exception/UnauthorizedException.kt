package br.com.renrozo.phonecorp.common.exception

/**
 * The server refused the user's session (HTTP 401 or 403).
 */
class UnauthorizedException(code: Int, message: String?) : PhonecorpException(code, message)
