package br.com.renrozo.phonecorp.common.exception

/**
 * An error of a call to the company's server: the HTTP status (0 when the server answered but
 * refused the request in its body) and the server's message.
 */
open class PhonecorpException @JvmOverloads constructor(val code: Int = 0, message: String?) : Exception(message)
