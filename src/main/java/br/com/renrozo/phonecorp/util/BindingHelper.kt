package br.com.renrozo.phonecorp.util

import android.view.View

/**
 * A profile field: always shown while editing, so an empty one can be filled; otherwise shown
 * only when it has a value.
 */
fun defineVisibility(view: View, value: String?, editMode: Boolean) {
    view.visibility = if (editMode || !value.isNullOrBlank()) View.VISIBLE else View.GONE
}
