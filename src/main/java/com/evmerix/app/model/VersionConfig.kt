/*
 * Holds a minimum version number, an update message and a store URL.
 */
package com.evmerix.app.model

data class VersionConfig(
    val minimumVersion: Int,
    val updateMessage: String,
    val storeUrl: String
)
