/*
 * Mutable user record; toMap turns its fields into a map with string keys.
 */
package com.evmerix.app.model

data class User(
    val id: String,
    var balance: Int = 0,
    var isSubscribed: Boolean = false,
    var subscriptionExpirationDate: String? = null,
    var profileImage: String,
    var likedImages: List<String> = listOf()
) {
    /**
     * Keys use snake_case rather than property names: likedImages goes under "images", and a null
     * expiration date stays null.
     */
    fun toMap(): Map<String, Any?> {
        return mapOf(
            "id" to id,
            "is_subscribed" to isSubscribed,
            "subscription_expiration" to subscriptionExpirationDate,
            "balance" to balance,
            "profile_image" to profileImage,
            "images" to likedImages
        )
    }
}
