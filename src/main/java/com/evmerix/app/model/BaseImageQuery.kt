/*
 * Defines the request bodies for image generation and editing calls as a closed family of
 * Parcelable data classes, so a query can be passed between Android components and serialized to
 * JSON by Gson. Each variant maps its Kotlin properties to snake_case JSON keys through
 * @SerializedName. Every variant has output_format and response_format, which default to "png" and
 * "url". Prompt-driven variants carry a prompt, and editing variants carry a model and an image
 * string.
 */
package com.evmerix.app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, every subtype is declared here, so a when over a BaseImageQuery can
 * be exhaustive without an else branch.
 */
sealed class BaseImageQuery() : Parcelable {

    /**
     * Sets size by explicit pixel width and height. Style defaults to "anime" but may be passed as
     * null, and Gson's default settings leave null fields out of the JSON.
     */
    @Parcelize
    data class LegacyEssentialImageQuery(
        @SerializedName("style") val style: String? = "anime",
        @SerializedName("prompt") val prompt: String,
        @SerializedName("width") val imageWidth: Int,
        @SerializedName("height") val imageHeight: Int,
        @SerializedName("output_format") val outputFormat: String = "png",
        @SerializedName("response_format") val responseFormat: String = "url"
    ): BaseImageQuery()

    /**
     * Has the same fields as the legacy form, except that size is given as an aspect_ratio string
     * instead of width and height.
     */
    @Parcelize
    data class EssentialImageQuery(
        @SerializedName("style") val style: String? = "anime",
        @SerializedName("prompt") val prompt: String,
        @SerializedName("aspect_ratio") val aspectRatio: String,
        @SerializedName("output_format") val outputFormat: String = "png",
        @SerializedName("response_format") val responseFormat: String = "url",
    ): BaseImageQuery()

    /**
     * Adds a steps count to the width and height form, with no default, so every caller must
     * choose a value.
     */
    @Parcelize
    data class FluxQuery(
        @SerializedName("style") val style: String? = "anime",
        @SerializedName("prompt") val prompt: String,
        @SerializedName("width") val imageWidth: Int,
        @SerializedName("height") val imageHeight: Int,
        @SerializedName("steps") val steps: Int,
        @SerializedName("output_format") val outputFormat: String = "png",
        @SerializedName("response_format") val responseFormat: String = "url"
    ): BaseImageQuery()

    /**
     * Unlike the styled queries, this one names the model and requires a negative prompt. Guidance
     * is optional and null by default.
     */
    @Parcelize
    data class TextToImageQuery(
        @SerializedName("model") val model: String,
        @SerializedName("prompt") val prompt: String,
        @SerializedName("negative_prompt") val negativePrompt: String,
        @SerializedName("width") val imageWidth: Int,
        @SerializedName("height") val imageHeight: Int,
        @SerializedName("steps") val steps: Int,
        @SerializedName("guidance") val guidance: Number? = null,
        @SerializedName("output_format") val outputFormat: String = "png",
        @SerializedName("response_format") val responseFormat: String = "url",
    ): BaseImageQuery()

    /**
     * Scale is nullable with a null default, so a request can leave it unset.
     */
    @Parcelize
    data class ImageEnhancementQuery(
        @SerializedName("model") val model: String,
        @SerializedName("image") val image: String?,
        @SerializedName("scale") val scale: Number? = null,
        @SerializedName("output_format") val outputFormat: String = "png",
        @SerializedName("response_format") val responseFormat: String = "url"
    ): BaseImageQuery()

    /**
     * Carries only the model, the source image and the output settings, with no prompt or tuning
     * parameters.
     */
    @Parcelize
    data class ImageFaceFixQuery(
        @SerializedName("model") val model: String,
        @SerializedName("image") val image: String?,
        @SerializedName("output_format") val outputFormat: String = "png",
        @SerializedName("response_format") val responseFormat: String = "url",
    ): BaseImageQuery()

    /**
     * This is the broadest variant. Controlnet, strength, width, height and seed may all be null,
     * while steps and guidance must always be supplied.
     */
    @Parcelize
    data class ImageToImageQuery(
        @SerializedName("model") val model: String,
        @SerializedName("controlnet") val controlNet: String? = null,
        @SerializedName("prompt") val prompt: String,
        @SerializedName("negative_prompt") val negativePrompt: String,
        @SerializedName("image") val image: String?,
        @SerializedName("strength") val strength: Number? = null,
        @SerializedName("width") val imageWidth: Int? = null,
        @SerializedName("height") val imageHeight: Int? = null,
        @SerializedName("steps") val steps: Int,
        @SerializedName("guidance") val guidance: Number,
        @SerializedName("seed") val seed: Int? = null,
        @SerializedName("output_format") val outputFormat: String = "png",
        @SerializedName("response_format") val responseFormat: String = "url"
    ): BaseImageQuery()
}
