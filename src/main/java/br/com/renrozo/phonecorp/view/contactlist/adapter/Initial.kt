package br.com.renrozo.phonecorp.view.contactlist.adapter

/**
 * A letter of the directory's A–Z index; selected while it filters the list.
 */
data class Initial(val letter: String, val selected: Boolean = false)
