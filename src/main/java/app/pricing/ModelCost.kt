package app.pricing

/**
 * Credits one generation costs, by the model code [app.auth.GenerateImageFlow] gives each query:
 * Flux 1, Essential 2, LegacyEssential 3, TextToImage 4, ImageEnhancement 5, ImageFaceFix 6,
 * ImageToImage 7. Each price is the credit check the screens make before they send that query
 * (for Flux the Home screen's 2, the lower of its two checks), so a generation a screen lets
 * through is never refused for its price.
 */
object ModelCost {
    @JvmStatic
    fun costOf(code: Int): Int = when (code) {
        1 -> 2
        2, 3 -> 4
        4 -> 3
        5, 6 -> 2
        7 -> 3
        else -> throw IllegalArgumentException("Unknown model code $code")
    }
}
