package br.com.renrozo.phonecorp.models

import br.com.renrozo.phonecorp.common.exception.PhonecorpException

/**
 * What a repository call gives back: its data, or the error that stopped it.
 */
class Result<T> {
    var data: T? = null
    var exception: PhonecorpException? = null

    constructor(data: T?) {
        this.data = data
    }

    constructor(exception: PhonecorpException) {
        this.exception = exception
    }
}
