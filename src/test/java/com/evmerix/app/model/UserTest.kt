/*
 * Checks that User.toMap writes each field under the document's snake_case key, keeps
 * subscription_expiration present with a null value, and maps likedImages to images unchanged.
 */
package com.evmerix.app.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UserTest {
    @Test
    fun toMapUsesTheDocumentKeysAndKeepsANullExpiration() {
        val map = User(id = "u1", balance = 8, profileImage = "p.png", likedImages = listOf("i1")).toMap()
        assertEquals(setOf("id", "is_subscribed", "subscription_expiration", "balance", "profile_image", "images"), map.keys)
        assertEquals(8, map["balance"])
        assertEquals(listOf("i1"), map["images"])
        assertTrue(map.containsKey("subscription_expiration") && map["subscription_expiration"] == null)
    }
}
