package br.com.renrozo.phonecorp.util

import android.view.View

/**
 * Shows a profile field while it is being edited, and otherwise only when it has a value.
 */
fun defineVisibility(view: View, value: String?, editMode: Boolean) {
    view.visibility = if (editMode || !value.isNullOrEmpty()) View.VISIBLE else View.GONE
}
