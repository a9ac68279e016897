/*
 * Image result mapped by Gson, where the JSON keys url and cost fill the image and cost
 * properties.
 */
package com.evmerix.app.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ResponseImage(
    val id: Int = 0,
    @SerializedName("url") val image: String,
    @SerializedName("cost") val cost: Double,
    val isModerationFailed: Boolean = false,
    val moderationMessage: String? = null
) : Serializable
