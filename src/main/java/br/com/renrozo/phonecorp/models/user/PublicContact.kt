package br.com.renrozo.phonecorp.models.user

/**
 * A person in the contact directory, as its list shows them.
 */
data class PublicContact(
    val id: Int,
    val name: String?,
    val email: String?,
    val extension: String?,
    val photo: String?
) {
    constructor(user: User) : this(user.id, user.name, user.email, user.extension, user.photo)
}
