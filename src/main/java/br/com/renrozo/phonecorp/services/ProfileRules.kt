/*
 * Maps a login type to five permission flags, each HIDE (-1), VIEW (0) or EDIT (1). Unknown types
 * get the same flags as EMAIL.
 */
package br.com.renrozo.phonecorp.services

class ProfileRules {
    companion object {
        const val USUARIO = "usuario"
        const val LDAP = "ldap"
        const val EMAIL = "email"
        const val LOGIN = "login"
        const val HIDE = -1
        const val VIEW = 0
        const val EDIT = 1

        /**
         * Builds a new array on each call, so callers may change it without affecting later
         * results.
         */
        fun getRules(loginType: String): Array<Int> {
            return when (loginType) {
                USUARIO -> arrayOf(EDIT, EDIT, EDIT, EDIT, EDIT)
                LDAP -> arrayOf(VIEW, HIDE, HIDE, EDIT, EDIT)
                EMAIL -> arrayOf(EDIT, VIEW, EDIT, EDIT, EDIT)
                LOGIN -> arrayOf(EDIT, EDIT, EDIT, EDIT, EDIT)
                else -> arrayOf(EDIT, VIEW, EDIT, EDIT, EDIT)
            }
        }
    }
}
