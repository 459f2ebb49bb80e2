package br.com.renrozo.phonecorp.data.domain

/**
 * One of the reactions a content offers (the options of the reactions panel).
 */
class ReactionOption
